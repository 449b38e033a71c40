/*
 * Covers SettingActivity and LoginActivity against the test server. KEYS lists the preference keys
 * that hold the logged-in user. The logout test fills them and the store, then checks every one is
 * emptied; the login test checks that the seeded account fills every one. loginWith types both
 * fields and taps the button, and the caller waits for the result.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, logout and login. */
public class SettingLoginTest extends ServerTest {
    private static final String[] KEYS = {"key_token", "key_truename", "key_company", "key_money",
            "key_storename", "key_storeaddress", "key_avatar"};
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static LoginActivity loginWith(String mobile, String password) {
        LoginActivity a = start(LoginActivity.class);
        a.etMobile.setText(mobile);
        a.etPassword.setText(password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        // "x" only needs to be non-empty so that clearing can be seen.
        for (String key : KEYS) SPUtil.setParam(ctx, key, "x");
        StoreManage.newInstance().saveStore("x");
        SettingActivity a = start(SettingActivity.class);
        assertEquals("设置", a.tv_title.getText().toString());
        a.findViewById(R.id.tv_login_out).performClick();
        // The key is the assert message, so a failure names the key that kept its value.
        for (String key : KEYS) assertEquals(key, "", SPUtil.getParam(ctx, key, ""));
        assertNull(StoreManage.newInstance().getStore());
        started(a, LoginActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingRowsClearTheCacheDialAndOpenAbout() {
        SettingActivity a = start(SettingActivity.class);
        a.findViewById(R.id.rl_clean_cache).performClick();
        // The cache label reads 0KB right after the tap, before any idle.
        assertEquals("0KB", a.tv_cache.getText().toString());
        idle();
        // The evaluation row opens a confirm dialog, and its OK starts ACTION_DIAL with the tel:
        // URI checked below.
        a.findViewById(R.id.rl_evaluation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
        idle();
        a.findViewById(R.id.rl_about).performClick();
        started(a, AboutActivity.class);
    }

    @Test
    public void seededAccountLogsInSavesTheUserAndOpensMain() {
        LoginActivity a = loginWith("13800000000", "123456");
        // A successful login finishes the screen, so isFinishing marks the reply as handled.
        waitFor(a::isFinishing);
        assertFalse(a.loadingDialog.isShowing());
        for (String key : KEYS) assertFalse(key, "".equals(SPUtil.getParam(ctx, key, "")));
        // StoreManage must hold the same store name that was saved under key_storename.
        assertEquals(SPUtil.getParam(ctx, "key_storename", ""), StoreManage.newInstance().getStore());
        started(a, MainActivity.class);
    }

    @Test
    public void wrongPasswordToastsTheServerAndEmptyFieldsSendNothing() {
        // The server's own alertmsg for a bad password is fetched first, so the toast is compared
        // with whatever text the server sends.
        String alert = post("user/login", "mobile=13800000000&password=bad").get("alertmsg").getAsString();
        LoginActivity a = loginWith("13800000000", "bad");
        waitFor(() -> alert.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", SPUtil.getParam(ctx, "key_token", ""));

        // Empty fields are refused on the device. The toast is there without any wait and the
        // loading dialog never shows.
        loginWith("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        LoginActivity b = loginWith("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(b.loadingDialog.isShowing());
    }
}
