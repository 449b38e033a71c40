package com.yx.Pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.ShopServer;

/** Base of the tests that reach the stub shop server: a fresh server on base_url's port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops clicks until a posted runnable re-enables them; a test may end before it ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = ShopServer.start(8480);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds: replies come from NetPresenter's own thread. */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Posts a form to the stub server as the app does and returns the answer's JSON. */
    public static JsonObject post(String path, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:8480/" + path).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs the seeded user in through user/login and keeps the token where NetPresenter reads it. */
    public String login() {
        String token = post("user/login", "mobile=13800000000&password=123456")
                .getAsJsonObject("data").get("token").getAsString();
        SPUtil.setParam(BaseApplication.getContext(), "key_token", token);
        return token;
    }

    /** Starts c by its intent with the string extras key1, value1, ... */
    public static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent intent = new Intent(BaseApplication.getContext(), c);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Asserts that a started c next and returns that intent. */
    public static Intent started(Activity a, Class<?> c) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A finger drag on v from y0 to y1. */
    public static void drag(View v, float y0, float y1) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y1, 0));
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
