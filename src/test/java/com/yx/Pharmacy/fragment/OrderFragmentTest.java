package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.OrderDatailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderFragmentTest extends TabTest {
    private OrderFragment f;

    private View row(int position) {
        return f.lvOrder.getAdapter().getView(position, null, f.lvOrder);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersNewestFirstAndRowOpensDetails() throws Exception {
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
        Intent i = next();
        assertEquals(OrderDatailsActivity.class.getName(), cls(i));
        assertEquals("O1001", i.getStringExtra("orderid"));
    }

    @Test
    public void loadMorePastTheEndKeepsTheRows() throws Exception {
        login();
        f = open(3);
        waitFor(() -> f.lvOrder.getAdapter() != null);
        float[] ys = {300, 100, 100};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 3; k++) {
            f.refreshOrder.dispatchTouchEvent(MotionEvent.obtain(0, k * 10, actions[k], 10, ys[k], 0));
        }
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, f.lvOrder.getAdapter().getCount());
    }
}
