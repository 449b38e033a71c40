/*
 * Checks MainActivity's tab switching. The activity starts on the home tab, and a menu row tap or
 * a new intent with a page extra shows that tab's fragment and hides the others. The menu texts
 * and icons follow the current tab. Fragments are found by their page tag, and the home fragment
 * instance is reused when switching back.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.fragment.DemandFragment;
import com.yx.Pharmacy.fragment.HomeFragment;
import com.yx.Pharmacy.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The five tabs of MainActivity. */
public class MainActivityTest extends ServerTest {
    /**
     * These are the text colours expected for the current tab and for all other tabs.
     */
    private static final int RED = 0xfff10215, GREY = 0xff606060;

    @Test
    public void startsOnHomeAndMenuRowsAndNewIntentsSwitchTabsAndColours() {
        // The empty intent carries no page extra, and the home tab is expected.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        idle();
        MainActivity a = controller.get();
        Fragment home = page(a, 0);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertEquals(RED, a.tvMenu1.getCurrentTextColor());
        assertEquals(GREY, a.tvMenu3.getCurrentTextColor());

        a.rlMenu3.performClick();
        idle();
        assertTrue(page(a, 2) instanceof DemandFragment && page(a, 2).isVisible());
        assertTrue(home.isHidden());
        assertEquals(RED, a.tvMenu3.getCurrentTextColor());
        assertEquals(GREY, a.tvMenu1.getCurrentTextColor());
        // Icons are compared by the resource they were created from, and the current tab uses the
        // _s variant.
        assertEquals(R.drawable.icon_menu3_s, shadowOf(a.ivMenu3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_menu1, shadowOf(a.ivMenu1.getDrawable()).getCreatedFromResId());

        a.rlMenu1.performClick();
        idle();
        // assertSame shows that switching back reuses the earlier fragment rather than creating a
        // new one.
        assertSame(home, page(a, 0));
        assertTrue(home.isVisible() && page(a, 2).isHidden());

        // newIntent reaches the running activity, which covers the case where an already open
        // MainActivity is asked to show another tab.
        controller.newIntent(new Intent().putExtra("page", 4));
        idle();
        assertTrue(page(a, 4) instanceof MineFragment && page(a, 4).isVisible());
        assertTrue(home.isHidden());
        assertEquals(RED, a.tvMenu5.getCurrentTextColor());
    }

    private static Fragment page(MainActivity a, int i) {
        return a.getSupportFragmentManager().findFragmentByTag("page" + i);
    }
}
