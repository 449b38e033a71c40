/*
 * Checks the points screen. It covers the header, a first page of ten records, and the next page
 * appended after a pull at the end of the list. It also covers buying coupons with points from a
 * dialog, including a refusal when too few points are left. The page-2 count is read from the stub
 * server directly, so the test follows whatever data the stub seeded.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Points, their records and coupons bought with points. */
public class MyIntegralActivityTest extends ServerTest {
    private static MyIntegralActivity open() {
        MyIntegralActivity a = start(MyIntegralActivity.class);
        // The test treats an adapter on the list as the sign that the first reply is in.
        waitFor(() -> a.lvList.getAdapter() != null);
        return a;
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void pointsAndRecordsShownAndLoadMoreAppends() {
        String token = login();
        // Asks the server how many records page 2 holds, so the expected final count is 10 plus
        // that number.
        int more = post("user/integral", "token=" + token + "&pageNum=2").getAsJsonObject("data")
                .getAsJsonArray("records").size();
        MyIntegralActivity a = open();
        assertEquals("我的积分", a.tv_title.getText().toString());
        assertEquals("500", a.tvNum.getText().toString());
        assertEquals("积分可用于兑换优惠券", a.tv_ts.getText().toString());
        assertEquals(10, a.lvList.getAdapter().getCount());
        // Builds row 0 straight from the adapter instead of depending on laid-out children.
        View row = a.lvList.getAdapter().getView(0, null, a.lvList);
        assertEquals("每日签到", text(row, R.id.tv_title));
        assertEquals("+20", text(row, R.id.tv_credit));

        // Scrolls to the last of the ten rows so that the upward drag below reads as a pull at the
        // end of the list.
        a.lvList.setSelection(9);
        idle();
        drag(a.refreshView, 400, 0);
        waitFor(() -> a.lvList.getAdapter().getCount() == 10 + more);
    }

    @Test
    public void creditCouponLowersPointsAndTooFewPointsToasts() {
        login();
        MyIntegralActivity a = open();
        a.rlLiwu.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons) != null);
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons);
        // Position 1 is the 450-point coupon, and with 500 points buying it leaves 50.
        View c4 = lv.getAdapter().getView(1, null, lv);
        assertEquals("450积分", text(c4, R.id.tv_integral));
        c4.findViewById(R.id.tv_receive).performClick();
        waitFor(() -> "50".equals(a.tvNum.getText().toString()));

        // Position 0 costs 100, which is more than the 50 left, so the purchase is refused with a
        // toast that quotes both numbers, and the count stays 50.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_receive).performClick();
        waitFor(() -> "积分不足，需要100积分，当前50积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", a.tvNum.getText().toString());
    }
}
