package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.adapter.OrderPageAdapter;

import org.junit.Test;

/** Job 12: after-sale orders by status, paging, and their details. */
public class AfterSaleOrderTest extends ServerTest {
    private static ListView list(ViewPager vp, int i) {
        Fragment f = ((OrderPageAdapter) vp.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_list)).getAdapter() != null);
        return f.getView().findViewById(R.id.lv_list);
    }

    @Test
    public void tabListsItsStatusAndRowOpensDetails() {
        login();
        AfterSaleOrderActivity a = start(AfterSaleOrderActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_page);
        assertEquals(0, list(vp, 1).getAdapter().getCount()); // "7": none pending
        ListView all = list(vp, 0);
        waitFor(() -> all.getChildCount() == 1);
        View row = all.getChildAt(0);
        assertEquals("已完成", text(row, R.id.tv_state));
        row.findViewById(R.id.rl_item).performClick();
        assertEquals("B1001", started(a, AfterSaleOrderDatailsActivity.class).getStringExtra("orderid"));

        a.findViewById(R.id.tv_notdelivery).performClick(); // "9"
        idle();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(0xfff10215, a.tvNotdelivery.getCurrentTextColor());
        assertEquals(1, list(vp, 2).getAdapter().getCount());
    }

    @Test
    public void pullUpAppendsNextPage() {
        String token = login();
        for (int i = 0; i < 10; i++) {
            post("order/back", "token=" + token + "&orderid=O1002&type=1&reason=" + i);
        }
        ListView all = list(start(AfterSaleOrderActivity.class).findViewById(R.id.vp_page), 0);
        assertEquals(10, all.getAdapter().getCount());
        all.setSelection(9);
        idle();
        drag((View) all.getParent(), 300, 0);
        waitFor(() -> all.getAdapter().getCount() == 11);
    }

    @Test
    public void detailsShowFieldsAndAllTogglesGoods() {
        login();
        AfterSaleOrderDatailsActivity a = start(AfterSaleOrderDatailsActivity.class, "orderid", "B1001");
        waitFor(() -> "B1001".contentEquals(a.tvOrderid2.getText()));
        assertEquals("O1002", a.tvOrderid1.getText().toString());
        assertEquals("仅退款", a.tvWay.getText().toString());
        assertEquals("包装破损", a.tvWhy.getText().toString());
        assertEquals(View.VISIBLE, a.llAll.getVisibility());
        assertEquals(0, a.lvGoods.getAdapter().getCount());
        a.llAll.performClick();
        idle();
        assertEquals(2, a.lvGoods.getAdapter().getCount());
        assertEquals("收起清单", a.tvOpen.getText().toString());
        a.llAll.performClick();
        idle();
        assertEquals(0, a.lvGoods.getAdapter().getCount());
        assertEquals("展开清单", a.tvOpen.getText().toString());
    }
}
