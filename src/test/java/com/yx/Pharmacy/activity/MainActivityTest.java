package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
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

/** Job 2: the five tabs of MainActivity. */
public class MainActivityTest extends ServerTest {
    private static final int RED = 0xfff10215, GREY = 0xff606060;

    private static Fragment page(MainActivity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("page" + i);
    }

    @Test
    public void startsOnHomeAndMenuRowsSwitchTabsAndColours() {
        MainActivity activity = start(MainActivity.class);
        idle();
        Fragment home = page(activity, 0);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        assertEquals(RED, activity.tvMenu1.getCurrentTextColor());
        assertEquals(GREY, activity.tvMenu3.getCurrentTextColor());

        activity.rlMenu3.performClick();
        idle();
        assertTrue(page(activity, 2) instanceof DemandFragment && page(activity, 2).isVisible());
        assertTrue(home.isHidden());
        assertEquals(RED, activity.tvMenu3.getCurrentTextColor());
        assertEquals(GREY, activity.tvMenu1.getCurrentTextColor());
        assertEquals(R.drawable.icon_menu3_s, shadowOf(activity.ivMenu3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_menu1, shadowOf(activity.ivMenu1.getDrawable()).getCreatedFromResId());

        activity.rlMenu1.performClick();
        idle();
        assertSame(home, page(activity, 0));
        assertTrue(home.isVisible() && page(activity, 2).isHidden());
    }

    @Test
    public void pageExtraPicksTheFirstTabAndANewIntentSwitches() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("page", 2)).setup();
        idle();
        MainActivity activity = controller.get();
        assertTrue(page(activity, 2) instanceof DemandFragment && page(activity, 2).isVisible());
        assertNull(page(activity, 0));
        assertEquals(RED, activity.tvMenu3.getCurrentTextColor());

        controller.newIntent(new Intent().putExtra("page", 4));
        idle();
        assertTrue(page(activity, 4) instanceof MineFragment && page(activity, 4).isVisible());
        assertTrue(page(activity, 2).isHidden());
    }
}
