/*
 * Base class for Robolectric tests that work against a stub shop server, with a fresh server
 * started before each test and stopped after it. post sends form requests straight to the server
 * to seed or check its state, and login stores a token for the app. start, tab and started build
 * activities and check which one was launched. waitFor pumps the main looper until a reply from a
 * background thread has been handled.
 */
package com.yx.Pharmacy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.Pharmacy.activity.MainActivity;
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
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stub.ShopServer;

/** A fresh stub shop server on base_url's port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife drops clicks until a posted runnable re-enables them; a test may end before it ran.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target is null. It is reset before each test so that no
        // click is dropped because an earlier test left it off.
        enabled.setBoolean(null, true);
        server = ShopServer.start(8480);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    public static void idle() {
        // Runs only the tasks already due on the main looper and does not advance its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds (replies come from NetPresenter's thread). */
    public static void waitFor(BooleanSupplier cond) {
        // Up to 500 rounds with a 10 ms park between them gives about five seconds before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // Idles before each check so that main-thread callbacks posted by a reply run first.
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(10_000_000L);
        }
        fail("condition not met in time");
    }

    /**
     * Sends the form as a POST body, since writing output turns the request into a POST, and
     * parses the reply as a JSON object. Any I/O or parse failure is rethrown unchecked, so
     * lambdas can call this method.
     */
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

    /** Logs the seeded user in; NetPresenter then sends the token. */
    public String login() {
        // Reads data.token from the login reply, and throws if the reply has no data object.
        String token = post("user/login", "mobile=13800000000&password=123456")
                .getAsJsonObject("data").get("token").getAsString();
        SPUtil.setParam(BaseApplication.getContext(), "key_token", token);
        return token;
    }

    /** Starts c by its intent with string extras key, value, ... */
    public static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent intent = new Intent(BaseApplication.getContext(), c);
        // Extras are read as key and value pairs, so an odd count throws on the last key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts MainActivity on tab page (extra "page"); returns that tab's fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(int page) {
        Intent intent = new Intent(BaseApplication.getContext(), MainActivity.class).putExtra("page", page);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idles so that any posted fragment transaction runs before the lookup by tag.
        idle();
        // Tags are "page" plus the index, so page2 is the third tab.
        return (T) a.getSupportFragmentManager().findFragmentByTag("page" + page);
    }

    /** Asserts a started c next; returns its intent. */
    public static Intent started(Activity a, Class<?> c) {
        // Each call pops and consumes one started intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), next.getComponent().getClassName());
        return next;
    }

    public static void drag(View v, float y0, float y1) {
        // Sends down, move and up at x 10 with times 0, 10 and 20 ms, and y jumps from y0 to y1 in
        // one move. For example, 400 to 0 is a swipe upward.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, y1, 0));
    }

    public static String text(View parent, int id) {
        // Throws a ClassCastException if the view with this id is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
