/*
 * Opens product details from the stub server and checks how a snap-up product and an ordinary
 * product fill the screen. It also checks that the countdown ticks and that buying adds the
 * product to the demand list. Collecting is toggled on the server, and an out-of-stock product is
 * refused without a request. Each test waits for the loading layout to disappear before it checks
 * any views.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Product details. */
public class ProductDatailsActivityTest extends ServerTest {
    private static ProductDatailsActivity loaded(String itemid) {
        ProductDatailsActivity a = start(ProductDatailsActivity.class, "itemid", itemid, "storeid", "1");
        waitFor(() -> a.loadinglayout.getVisibility() == View.GONE);
        return a;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * A substring check on the reply's data as JSON text, so callers must match its exact quoting,
     * such as "itemid":"103".
     */
    private static boolean has(String path, String token, String json) {
        return post(path, "token=" + token).get("data").toString().contains(json);
    }

    @Test
    public void snapUpDetailsFillTheViewsAndCountDown() {
        // Reads the image count from the server, so the page label can be checked as 1 of that
        // many.
        int images = post("product/detail", "itemid=101").getAsJsonObject("data").getAsJsonArray("images").size();
        ProductDatailsActivity a = loaded("101");
        assertEquals("感冒灵颗粒", text(a.tvProductname));
        assertEquals(View.VISIBLE, a.rlSnapup.getVisibility());
        assertEquals(View.GONE, a.rlOrdinary.getVisibility());
        assertEquals("9.90", text(a.tvPrice1));
        // The same 32 percent must appear both in the label and in the progress bar.
        assertEquals("已抢32%", text(a.tvPercentage));
        assertEquals(32, a.pb_jd.getProgress());
        assertEquals("1/" + images, text(a.tvPage));
        assertEquals("在售商品 10 种", text(a.tvStorenumber));
        assertEquals(View.VISIBLE, a.ivProprietary.getVisibility());
        assertEquals(View.VISIBLE, a.llCoupons.getVisibility());
        assertEquals(3, a.llLabel.getChildCount());

        String before = text(a.tvCountdown);
        // The pattern allows 07 or 08 hours because the remaining time keeps falling while the
        // test runs.
        assertTrue(before, before.matches("距结束 0[78]:\\d\\d:\\d\\d"));
        // Advances the main looper's clock by three seconds, which runs the timer's posted ticks,
        // so the countdown text must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, text(a.tvCountdown));

        a.llPromotion.performClick();
        idle();
        a.llInstructions.performClick();
        idle();
        assertEquals(View.VISIBLE, a.lvPromotion.getVisibility());
        // After the tap the instructions have no line limit.
        assertEquals(Integer.MAX_VALUE, a.tvInstructions.getMaxLines());
    }

    @Test
    public void ordinaryProductShowsPriceRowAndBuyAddsToDemand() {
        String token = login();
        ProductDatailsActivity a = loaded("103");
        assertEquals(View.VISIBLE, a.rlOrdinary.getVisibility());
        assertEquals(View.GONE, a.rlSnapup.getVisibility());
        assertEquals("22.00", text(a.tvOrdinaryprice1));
        a.tvBuy.performClick();
        waitFor(() -> "已加入需求单".equals(ShadowToast.getTextOfLatestToast()));
        // Confirms the purchase on the server, not only through the toast.
        assertTrue(has("cart/lists", token, "\"itemid\":\"103\""));
    }

    @Test
    public void collectTogglesThroughServer() {
        String token = login();
        ProductDatailsActivity a = loaded("101");
        a.ivCollection.performClick();
        waitFor(() -> shadowOf(a.ivCollection.getDrawable()).getCreatedFromResId() == R.drawable.icon_collection_yes);
        // Collected products are listed under id, not itemid.
        assertTrue(has("product/collectList", token, "\"id\":\"101\""));
        a.ivCollection.performClick();
        waitFor(() -> shadowOf(a.ivCollection.getDrawable()).getCreatedFromResId() == R.drawable.icon_collection_no);
        assertFalse(has("product/collectList", token, "\"id\":\"101\""));
    }

    @Test
    public void outOfStockToastsWithoutRequest() {
        String token = login();
        ProductDatailsActivity a = loaded("109");
        a.tvBuy.performClick();
        // Only idles, with no waitFor, because no reply is expected.
        idle();
        assertEquals("该商品缺货", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        // Neither the dialog nor the cart shows that a request was made.
        assertFalse(has("cart/lists", token, "\"itemid\":\"109\""));
    }
}
