package com.yx.Pharmacy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        SPUtil.setParam(ctx, "i", 3);
        SPUtil.setParam(ctx, "b", true);
        SPUtil.setParam(ctx, "f", 1.5f);
        SPUtil.setParam(ctx, "l", 7L);
        SPUtil.setParam(ctx, "s", "x");
        assertEquals(3, SPUtil.getParam(ctx, "i", 0));
        assertEquals(true, SPUtil.getParam(ctx, "b", false));
        assertEquals(1.5f, SPUtil.getParam(ctx, "f", 0f));
        assertEquals(7L, SPUtil.getParam(ctx, "l", 0L));
        assertEquals("x", SPUtil.getParam(ctx, "s", ""));
        SPUtil.removeParam(ctx, "s");
        assertEquals("d", SPUtil.getParam(ctx, "s", "d"));
    }

    @Test
    public void guideIsShownUntilMarkedSeen() {
        assertTrue(SPUtil.isToGuide(ctx));
        SPUtil.setIsGuide(ctx);
        assertFalse(SPUtil.isToGuide(ctx));
    }
}
