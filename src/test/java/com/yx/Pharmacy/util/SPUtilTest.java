/*
 * Checks SPUtil's preference helpers under Robolectric: stored values read back with their own
 * types, removing a key brings back the caller's default, and the guide flag turns off once
 * setIsGuide runs.
 */
package com.yx.Pharmacy.util;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void valuesKeepTheirTypeAndRemoveRestoresTheDefault() {
        Object[] values = {3, true, 1.5f, 7L, "x"};
        // Each default has its value's boxed type, and assertEquals on Objects also compares
        // types, so a 3 read back as 3L would fail.
        Object[] defaults = {0, false, 0f, 0L, ""};
        for (int i = 0; i < values.length; i++) {
            SPUtil.setParam(ctx, "k" + i, values[i]);
        }
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], SPUtil.getParam(ctx, "k" + i, defaults[i]));
        }
        SPUtil.removeParam(ctx, "k4");
        assertEquals("d", SPUtil.getParam(ctx, "k4", "d"));
    }

    @Test
    public void guideIsShownUntilMarkedSeen() {
        // This assumes the test starts with no guide flag stored.
        assertTrue(SPUtil.isToGuide(ctx));
        SPUtil.setIsGuide(ctx);
        assertFalse(SPUtil.isToGuide(ctx));
    }
}
