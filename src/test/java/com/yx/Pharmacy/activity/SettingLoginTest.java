package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.base.StoreManage;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: settings (logout, dial, about) and login. */
public class SettingLoginTest extends ServerTest {
    private static final String[] KEYS = {"key_token", "key_truename", "key_company", "key_money",
            "key_storename", "key_storeaddress", "key_avatar"};

    private static Context ctx() {
        return BaseApplication.getContext();
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private LoginActivity loginWith(String mobile, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.etMobile.setText(mobile);
        a.etPassword.setText(password);
        a.tvLogin.performClick();
        return a;
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        for (String key : KEYS) SPUtil.setParam(ctx(), key, "x");
        StoreManage.newInstance().saveStore("x");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", a.tv_title.getText().toString());
        a.findViewById(R.id.tv_login_out).performClick();
        for (String key : KEYS) assertEquals(key, "", SPUtil.getParam(ctx(), key, ""));
        assertNull(StoreManage.newInstance().getStore());
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void dialAndAboutRows() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.rl_evaluation).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打").performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
        idle();
        a.findViewById(R.id.rl_about).performClick();
        assertEquals(AboutActivity.class.getName(), started(a));
    }

    @Test
    public void seededAccountLogsInSavesTheUserAndOpensMain() {
        LoginActivity a = loginWith("13800000000", "123456");
        waitFor(a::isFinishing);
        assertFalse(a.loadingDialog.isShowing());
        for (String key : KEYS) assertFalse(key, "".equals(SPUtil.getParam(ctx(), key, "")));
        assertEquals(SPUtil.getParam(ctx(), "key_storename", ""), StoreManage.newInstance().getStore());
        assertEquals(MainActivity.class.getName(), started(a));
    }

    @Test
    public void wrongPasswordToastsTheServerAndEmptyFieldsSendNothing() throws Exception {
        String alert = post("user/login", "mobile=13800000000&password=bad").get("alertmsg").getAsString();
        LoginActivity a = loginWith("13800000000", "bad");
        waitFor(() -> alert.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("", SPUtil.getParam(ctx(), "key_token", ""));

        loginWith("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        LoginActivity b = loginWith("13800000000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertFalse(b.loadingDialog.isShowing());
    }
}
