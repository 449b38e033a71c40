/*
 * Opens SnapUpActivity for leveltype 1 and checks the six 秒杀 rows. A row tap must pass its itemid
 * and storeid to the details screen. Refresh and load-more are driven with pull and settle from
 * ProductListActivityTest.
 */
package com.yx.Pharmacy.activity;

import static com.yx.Pharmacy.activity.ProductListActivityTest.pull;
import static com.yx.Pharmacy.activity.ProductListActivityTest.settle;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 秒杀 list, refresh and load more. */
public class SnapUpActivityTest extends ServerTest {
    @Test
    public void firstPageRefreshAndNoMore() {
        SnapUpActivity a = start(SnapUpActivity.class, "leveltype", "1");
        assertEquals("秒杀列表", a.tvTitle.getText().toString());
        settle(6, a.lvList);
        View row = a.lvList.getChildAt(0);
        assertEquals("9.90", text(row, R.id.tv_price));
        row.performClick();
        Intent next = started(a, ProductDatailsActivity.class);
        assertEquals("101", next.getStringExtra("itemid"));
        assertEquals("1", next.getStringExtra("storeid"));

        pull(a.refreshView, a.lvList, 400);
        // Right after a downward pull the header still pushes the list down. Each try settles on
        // six rows until the top is back at 0, which marks the refresh as done.
        assertTrue(a.lvList.getTop() > 0);
        waitFor(() -> {
            settle(6, a.lvList);
            return a.lvList.getTop() == 0;
        });
        pull(a.refreshView, a.lvList, -400);
        // All six rows fit on one page, so load-more toasts 没有更多了 and adds none.
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, a.lvList.getCount());
    }
}
