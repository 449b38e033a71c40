package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyIntegralActivityTest extends ServerTest {
    private static MyIntegralActivity open() {
        Intent i = new Intent(BaseApplication.getContext(), MyIntegralActivity.class);
        MyIntegralActivity a = Robolectric.buildActivity(MyIntegralActivity.class, i).setup().get();
        waitFor(() -> a.lvList.getAdapter() != null);
        return a;
    }

    private static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void pointsAndRecordsShownAndLoadMoreAppends() throws Exception {
        String token = login();
        int more = post("user/integral", "token=" + token + "&pageNum=2").getAsJsonObject("data")
                .getAsJsonArray("records").size();
        MyIntegralActivity a = open();
        assertEquals("我的积分", a.tv_title.getText().toString());
        assertEquals("500", a.tvNum.getText().toString());
        assertEquals("积分可用于兑换优惠券", a.tv_ts.getText().toString());
        assertEquals(10, a.lvList.getAdapter().getCount());
        View row = a.lvList.getAdapter().getView(0, null, a.lvList);
        assertEquals("每日签到", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+20", ((TextView) row.findViewById(R.id.tv_credit)).getText().toString());

        a.lvList.setSelection(9);
        idle();
        touch(a.refreshView, MotionEvent.ACTION_DOWN, 400);
        touch(a.refreshView, MotionEvent.ACTION_MOVE, 0);
        touch(a.refreshView, MotionEvent.ACTION_UP, 0);
        waitFor(() -> a.lvList.getAdapter().getCount() == 10 + more);
    }

    @Test
    public void creditCouponLowersPointsAndTooFewPointsToasts() throws Exception {
        login();
        MyIntegralActivity a = open();
        a.rlLiwu.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons) != null);
        ListView lv = ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons);
        View c4 = lv.getAdapter().getView(1, null, lv);
        assertEquals("450积分", ((TextView) c4.findViewById(R.id.tv_integral)).getText().toString());
        c4.findViewById(R.id.tv_receive).performClick();
        waitFor(() -> "50".equals(a.tvNum.getText().toString()));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_receive).performClick();
        waitFor(() -> "积分不足，需要100积分，当前50积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", a.tvNum.getText().toString());
    }
}
