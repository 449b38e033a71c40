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

/** Job 12: my coupons by type. */
public class MyCouponsActivityTest extends ServerTest {
    /** Waits until tab i lists its coupons and returns the first row's view. */
    private static View firstRow(ViewPager vp, int i) {
        Fragment f = ((OrderPageAdapter) vp.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_list)).getChildCount() > 0);
        return ((ListView) f.getView().findViewById(R.id.lv_list)).getChildAt(0);
    }

    @Test
    public void tabsListTheirTypeAndPickingMovesPager() {
        login();
        MyCouponsActivity a = start(MyCouponsActivity.class);
        ViewPager vp = a.findViewById(R.id.vp_page);
        View row = firstRow(vp, 0);
        assertEquals("10", text(row, R.id.tv_price));
        assertEquals("[平台券]全平台通用", text(row, R.id.tv_couponscene));
        assertEquals(0xfff10215, a.tvType1.getCurrentTextColor());

        a.findViewById(R.id.tv_type3).performClick();
        idle();
        assertEquals(2, vp.getCurrentItem());
        assertEquals(0xfff10215, a.tvType3.getCurrentTextColor());
        assertEquals(0xff606060, a.tvType1.getCurrentTextColor());
        row = firstRow(vp, 2);
        assertEquals("有效期至2025-01-01", text(row, R.id.tv_couponovertime));
        assertEquals("[商户券]仁和医药", text(row, R.id.tv_couponscene));

        vp.setCurrentItem(1);
        idle();
        assertEquals(0xfff10215, a.tvType2.getCurrentTextColor());
        assertEquals("5", text(firstRow(vp, 1), R.id.tv_price));
    }
}
