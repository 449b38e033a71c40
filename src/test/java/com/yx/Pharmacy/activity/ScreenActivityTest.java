package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 1: the launch screen, started as the launcher starts it. */
public class ScreenActivityTest extends ServerTest {

    private ScreenActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
    }

    private static Context ctx() {
        return BaseApplication.getContext();
    }

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunShowsGuidePagesAndTheLastOneEntersAfterConsent() {
        ScreenActivity activity = launch();
        assertEquals(View.VISIBLE, activity.vpGuide.getVisibility());
        assertEquals(5, activity.vpGuide.getAdapter().getCount());
        assertFalse(SPUtil.isToGuide(ctx()));

        activity.llTohome.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        activity.vpGuide.setCurrentItem(4, false);
        activity.llTohome.performClick();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        statement.findViewById(R.id.tvyes).performClick();
        idle();
        assertTrue((Boolean) SPUtil.getParam(ctx(), SPUtil.ISHOW_STATEMENT, false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void welcomeAdCountsDownFiveSecondsThenEnters() {
        SPUtil.setIsGuide(ctx());
        SPUtil.setParam(ctx(), SPUtil.ISHOW_STATEMENT, true);
        ScreenActivity activity = launch();
        waitFor(() -> activity.tvSkip.getVisibility() == View.VISIBLE);
        advance(1);
        assertTrue(activity.tvSkip.getText().toString().endsWith("秒跳过"));
        advance(3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        advance(2);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheAdOpensMainAndTheAdTarget() {
        SPUtil.setIsGuide(ctx());
        ScreenActivity activity = launch();
        waitFor(() -> activity.tvSkip.getVisibility() == View.VISIBLE);
        activity.ivScreen.performClick();
        // the welcome ad is a product: its details open over MainActivity, and the click is counted
        assertEquals(ProductDatailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        int[] polls = {0};
        waitFor(() -> post("advance/click", "id=1").get("data").getAsInt() > ++polls[0]);
    }

    @Test
    public void withoutAdTheSplashWaitsTwoSecondsAndRefusingConsentClosesTheApp() {
        SPUtil.setIsGuide(ctx());
        server.stop();
        ScreenActivity activity = launch();
        waitFor(() -> {
            advance(2);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        statement.findViewById(R.id.tvno).performClick();
        assertTrue(activity.isFinishing());
        assertFalse((Boolean) SPUtil.getParam(ctx(), SPUtil.ISHOW_STATEMENT, false));
    }

    @Test
    public void losingTheNetworkShowsTheExitDialogAndBlocksEntering() {
        SPUtil.setIsGuide(ctx());
        SPUtil.setParam(ctx(), SPUtil.ISHOW_STATEMENT, true);
        ScreenActivity activity = launch();
        ConnectivityManager cm = (ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ctx().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        advance(6);
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
