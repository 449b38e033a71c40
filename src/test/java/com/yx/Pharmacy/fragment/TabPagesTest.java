/*
 * Tests three tabs of MainActivity opened through tab(n): categories at 1, orders at 3 and 我的 at
 * 4, each against the seeded server. Rows are built with getView and read with text, so their
 * contents are checked without layout. Each tap is checked by the intent it starts and that
 * intent's extras.
 */
package com.yx.Pharmacy.fragment;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.activity.AfterSaleOrderActivity;
import com.yx.Pharmacy.activity.LoginActivity;
import com.yx.Pharmacy.activity.MyCollectionActivity;
import com.yx.Pharmacy.activity.MyCouponsActivity;
import com.yx.Pharmacy.activity.MyIntegralActivity;
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.activity.SettingActivity;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 分类, 订单 and 我的 tabs. */
public class TabPagesTest extends ServerTest {
    @Test
    public void categoriesListedAndRowOpensTheirProducts() {
        ClassifyFragment f = tab(1);
        waitFor(() -> f.lvClassify.getAdapter() != null);
        assertEquals(4, f.lvClassify.getAdapter().getCount());
        // Row 1 is the second category, and its tap passes catid 2 and its name as the title.
        View row = f.lvClassify.getAdapter().getView(1, null, f.lvClassify);
        assertEquals("肠胃消化", text(row, R.id.tv_name));
        row.performClick();
        Intent i = started(f.getActivity(), ProductListActivity.class);
        assertEquals("2", i.getStringExtra("catid"));
        assertEquals("肠胃消化", i.getStringExtra("title"));
    }

    @Test
    public void ordersNewestFirstRowOpensDetailsAndNoMorePages() {
        String token = login();
        // Creating an order from cart id K1 makes it the newest of four. It shows first as 待付款,
        // the seeded O1001 comes second as 待收货, and the last row is 已取消.
        String orderid = post("order/create", "token=" + token + "&cartids=K1").get("data").getAsString();
        OrderFragment f = tab(3);
        waitFor(() -> f.lvOrder.getAdapter() != null);
        assertEquals(4, f.lvOrder.getAdapter().getCount());
        View first = f.lvOrder.getAdapter().getView(0, null, f.lvOrder);
        View second = f.lvOrder.getAdapter().getView(1, null, f.lvOrder);
        assertEquals("订单号：" + orderid, text(first, R.id.tv_orderid));
        assertEquals("待付款", text(first, R.id.tv_status));
        assertEquals("订单号：O1001", text(second, R.id.tv_orderid));
        assertEquals("待收货", text(second, R.id.tv_status));
        assertEquals("已取消", text(f.lvOrder.getAdapter().getView(3, null, f.lvOrder), R.id.tv_status));
        second.performClick();
        assertEquals("O1001", started(f.getActivity(), OrderDatailsActivity.class).getStringExtra("orderid"));

        // A drag from 300 up to 100 asks for more. All four orders are on the first page, so it
        // toasts 没有更多了 and the count stays at 4.
        drag(f.refreshOrder, 300, 100);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, f.lvOrder.getAdapter().getCount());
    }

    @Test
    public void mineShowsALoginRowOrTheUserAndRowsOpenTheirScreens() {
        MineFragment f = tab(4);
        // Before login the login row shows and the user block is hidden.
        assertEquals(View.VISIBLE, f.tvLogin.getVisibility());
        assertEquals(View.GONE, f.llUser.getVisibility());
        f.tvLogin.performClick();
        started(f.getActivity(), LoginActivity.class);

        login();
        Context ctx = BaseApplication.getContext();
        // Name, company and store are written after login, so the tab opened again shows exactly
        // these values.
        SPUtil.setParam(ctx, "key_truename", "张三");
        SPUtil.setParam(ctx, "key_company", "幸福社区诊所");
        StoreManage.newInstance().saveStore("幸福社区药房");
        MineFragment g = tab(4);
        assertEquals(View.GONE, g.tvLogin.getVisibility());
        assertEquals("张三", g.tvName.getText().toString());
        assertEquals("幸福社区诊所", g.tvCompany.getText().toString());
        assertEquals("幸福社区药房", g.tvStore.getText().toString());
        // rows and screens are parallel arrays: the row id at index i must open the screen at the
        // same index.
        int[] rows = {R.id.rl_aftersale, R.id.rl_coupons, R.id.rl_collection, R.id.rl_integral, R.id.rl_setting};
        Class<?>[] screens = {AfterSaleOrderActivity.class, MyCouponsActivity.class, MyCollectionActivity.class,
                MyIntegralActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            g.getView().findViewById(rows[i]).performClick();
            // Idling after each tap queues that start before it is checked, so starts are matched
            // one by one in order.
            idle();
            started(g.getActivity(), screens[i]);
        }
    }
}
