package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 12: order details, confirming, after-sale and buying again. */
public class OrderDatailsActivityTest extends ServerTest {
    private static OrderDatailsActivity open(String orderid) {
        OrderDatailsActivity a = start(OrderDatailsActivity.class, "orderid", orderid);
        waitFor(() -> orderid.contentEquals(a.tvOrdersn.getText()) && !a.loadingDialog.isShowing());
        return a;
    }

    @Test
    public void confirmMakesReceivedOrderDoneThenAfterSaleOpens() {
        login();
        OrderDatailsActivity a = open("O1001");
        assertEquals("待收货", a.tvState.getText().toString());
        assertEquals("确认订单", a.tvSave.getText().toString());
        assertEquals(View.GONE, a.lvGoods.getVisibility());
        a.llAll.performClick();
        idle();
        assertEquals(View.VISIBLE, a.lvGoods.getVisibility());
        assertEquals(2, a.lvGoods.getAdapter().getCount());

        a.tvSave.performClick();
        waitFor(() -> "已完成".contentEquals(a.tvState.getText()) && !a.loadingDialog.isShowing());
        assertEquals("申请售后", a.tvSave.getText().toString());
        a.tvSave.performClick();
        assertEquals("O1001", started(a, AfterSalesActivity.class).getStringExtra("orderid"));
    }

    @Test
    public void buyAgainOnCancelledOrderToastsAndRefillsCart() {
        String token = login();
        OrderDatailsActivity a = open("O1003");
        assertEquals("已取消", a.tvState.getText().toString());
        assertEquals("再次采购", a.tvSave.getText().toString());
        a.tvSave.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !a.loadingDialog.isShowing());
        assertNotEquals("系统繁忙", ShadowToast.getTextOfLatestToast());
        assertTrue(post("cart/lists", "token=" + token).toString().contains("\"301\""));
    }
}
