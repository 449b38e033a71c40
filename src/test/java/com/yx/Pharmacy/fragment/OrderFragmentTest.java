package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.OrderDatailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderFragmentTest extends TabTest {
    private OrderFragment f;

    private View row(int position) {
        return f.lvOrder.getAdapter().getView(position, null, f.lvOrder);
    }

    @Test
    public void ordersNewestFirstRowOpensDetailsAndNoMorePages() {
        String token = login();
        String orderid = post("order/create", "token=" + token + "&cartids=K1").get("data").getAsString();
        f = open(3);
        waitFor(() -> f.lvOrder.getAdapter() != null);
        assertEquals(4, f.lvOrder.getAdapter().getCount());
        assertEquals("订单号：" + orderid, text(row(0), R.id.tv_orderid));
        assertEquals("待付款", text(row(0), R.id.tv_status));
        assertEquals("订单号：O1001", text(row(1), R.id.tv_orderid));
        assertEquals("待收货", text(row(1), R.id.tv_status));
        assertEquals("已取消", text(row(3), R.id.tv_status));
        row(1).performClick();
        assertEquals("O1001", started(activity, OrderDatailsActivity.class).getStringExtra("orderid"));

        drag(f.refreshOrder, 300, 100);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, f.lvOrder.getAdapter().getCount());
    }
}
