package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 13: applying for after-sale. */
public class AfterSalesActivityTest extends ServerTest {
    private static JsonArray backs(String token) {
        return post("order/backList", "token=" + token + "&status=0&pageNum=1").getAsJsonArray("data");
    }

    @Test
    public void finishedOrderGetsAfterSaleInBackList() {
        String token = login();
        AfterSalesActivity a = start(AfterSalesActivity.class, "orderid", "O1002");
        a.llType2.performClick();
        idle();
        a.etReason.setText("少发一盒");
        a.tvSubmit.performClick();
        waitFor(a::isFinishing);
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        JsonObject b = backs(token).get(0).getAsJsonObject();
        assertEquals("O1002", b.get("orderid").getAsString());
        assertEquals("7", b.get("status").getAsString());
        assertEquals("2", b.get("type").getAsString());
        assertEquals("少发一盒", b.get("reason").getAsString());
    }

    @Test
    public void emptyReasonRefusedWithoutRequest() {
        String token = login();
        AfterSalesActivity a = start(AfterSalesActivity.class, "orderid", "O1002");
        a.etReason.setText("  ");
        a.tvSubmit.performClick();
        idle();
        assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(1, backs(token).size());
    }
}
