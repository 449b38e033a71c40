/*
 * Launches ScreenActivity with a launcher MAIN intent under different stored flags: whether the
 * guide was seen and whether the statement was agreed to. launch writes those flags through SPUtil
 * before the activity is built, so each test picks its path: guide pages, the welcome ad with its
 * countdown, no ad when the server is stopped, or the dialog shown when the network is lost.
 * advance moves the main looper's clock by whole seconds, so countdowns and delays run without
 * real waiting.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;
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
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launch screen, started as the launcher starts it. */
public class ScreenActivityTest extends ServerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The flags are written before setup() so they are already stored when the activity starts.
     */
    private ScreenActivity launch(boolean guided, boolean agreed) {
        if (guided) SPUtil.setIsGuide(ctx);
        if (agreed) SPUtil.setParam(ctx, SPUtil.ISHOW_STATEMENT, true);
        // The launcher action and category make the start match one from the home screen.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
    }

    private static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void firstRunShowsGuidePagesAndTheLastOneEntersAfterConsent() {
        ScreenActivity a = launch(false, false);
        assertTrue(a.vpGuide.getVisibility() == View.VISIBLE && a.vpGuide.getAdapter().getCount() == 5);
        assertFalse(SPUtil.isToGuide(ctx));
        // On the first guide page the enter tap opens no dialog. Only from the last page, index 4
        // of 5, does it show the statement.
        a.llTohome.performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());

        a.vpGuide.setCurrentItem(4, false);
        a.llTohome.performClick();
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        // Agreeing stores ISHOW_STATEMENT as true, starts MainActivity and finishes this screen.
        statement.findViewById(R.id.tvyes).performClick();
        idle();
        assertTrue((Boolean) SPUtil.getParam(ctx, SPUtil.ISHOW_STATEMENT, false));
        started(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void welcomeAdCountsDownFiveSecondsAndATapOpensMainAndItsTarget() {
        ScreenActivity a = launch(true, true);
        // The timeline fixes the countdown at five seconds. At 1 s the label ends with 秒跳过, at 4 s
        // nothing has started, and by 6 s MainActivity has started.
        waitFor(() -> a.tvSkip.getVisibility() == View.VISIBLE);
        advance(1);
        assertTrue(a.tvSkip.getText().toString().endsWith("秒跳过"));
        advance(3);
        assertNull(shadowOf(a).getNextStartedActivity());
        advance(2);
        started(a, MainActivity.class);

        // agreed is false here, but the consent stored during the launch of a is still in the
        // preferences, so the ad tap goes through.
        ScreenActivity b = launch(true, false);
        waitFor(() -> b.tvSkip.getVisibility() == View.VISIBLE);
        b.ivScreen.performClick();
        // the welcome ad (id 1) is a product: its details open over MainActivity; the tap is counted
        started(b, ProductDatailsActivity.class);
        started(b, MainActivity.class);
        assertTrue(b.isFinishing());
        // Each poll of advance/click is counted as well. Once the app's tap is in, the first poll
        // reads 2 and passes because 2 > 1. If the tap is still missing, that poll reads 1 and
        // fails, and the next poll passes at 3 > 2.
        int[] polls = {0};
        waitFor(() -> post("advance/click", "id=1").get("data").getAsInt() > ++polls[0]);
    }

    @Test
    public void tappingTheAdBeforeConsentShowsTheStatement() {
        ScreenActivity a = launch(true, false);
        waitFor(() -> a.tvSkip.getVisibility() == View.VISIBLE);
        a.ivScreen.performClick();
        // Before consent, the ad tap only shows the statement dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutAdTheSplashWaitsTwoSecondsAndRefusingConsentClosesTheApp() {
        // With the server stopped no ad arrives. The loop moves the clock two seconds per try
        // until the statement dialog appears.
        server.stop();
        ScreenActivity a = launch(true, false);
        waitFor(() -> {
            advance(2);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog statement = ShadowDialog.getLatestDialog();
        assertTrue(statement.isShowing());
        // Refusing finishes the activity and leaves the consent flag false.
        statement.findViewById(R.id.tvno).performClick();
        assertTrue(a.isFinishing());
        assertFalse((Boolean) SPUtil.getParam(ctx, SPUtil.ISHOW_STATEMENT, false));
    }

    @Test
    public void losingTheNetworkShowsTheExitDialogAndBlocksEntering() {
        ScreenActivity a = launch(true, true);
        waitFor(() -> a.tvSkip.getVisibility() == View.VISIBLE);
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION brings up the exit
        // dialog. It stays open past the six-second countdown, the ad tap starts nothing, and only
        // the positive button finishes the screen.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        advance(6);
        a.ivScreen.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }
}
