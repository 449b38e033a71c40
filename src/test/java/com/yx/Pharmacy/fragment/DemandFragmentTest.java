package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.adapter.ShoppingCartAdapter;
import com.yx.Pharmacy.model.ShoppingCartModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DemandFragmentTest extends TabTest {
    private DemandFragment f;
    private String token;

    /** Logs in, adds itemid x num to the 需求单 over HTTP, opens the tab and waits for the list. */
    private void openCart(String itemid, int num) throws Exception {
        token = login();
        post("cart/add", "token=" + token + "&itemid=" + itemid + "&num=" + num);
        f = open(2);
        waitFor(() -> cart() != null && cart().getCount() > 0);
    }

    private ShoppingCartAdapter cart() {
        return (ShoppingCartAdapter) f.lvList.getAdapter();
    }

    private int pos(String storeid) {
        int i = 0;
        while (!((ShoppingCartModel) cart().getItem(i)).storeid.equals(storeid)) i++;
        return i;
    }

    private ShoppingCartModel store(String storeid) {
        return (ShoppingCartModel) cart().getItem(pos(storeid));
    }

    private View row(String storeid) {
        return cart().getView(pos(storeid), null, f.lvList);
    }

    private int pickIcon() {
        return shadowOf(f.ivAllpick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickAllThenSubmitMakesAnOrderOfThem() throws Exception {
        openCart("201", 3);
        assertEquals(2, cart().getCount());
        assertEquals(2, ((LinearLayout) row("2").findViewById(R.id.ll_goods)).getChildCount());
        f.llAllpick.performClick();
        assertEquals(R.drawable.icon_pick, pickIcon());
        assertEquals(19f, cart().getPickedPrice(store("1")), 0.001);
        assertEquals(33f, cart().getPickedPrice(store("2")), 0.001);
        idle();
        f.tvSubmit.performClick();
        waitFor(() -> f.ll_null.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.rlBtn.getVisibility());
        Intent i = next();
        assertEquals(OrderDatailsActivity.class.getName(), cls(i));
        String newest = post("order/lists", "token=" + token + "&pageNum=1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("orderid").getAsString();
        assertEquals(newest, i.getStringExtra("orderid"));
    }

    @Test
    public void cancelRemovesOnlyThePickedGoods() throws Exception {
        openCart("201", 3);
        for (int k = 0; k < 2; k++) {
            ViewGroup goods = row("2").findViewById(R.id.ll_goods);
            goods.getChildAt(k).findViewById(R.id.iv_pick).performClick();
        }
        assertEquals(R.drawable.icon_unpick, pickIcon());
        f.tvCancle.performClick();
        waitFor(() -> cart().getCount() == 1);
        assertEquals("1", ((ShoppingCartModel) cart().getItem(0)).storeid);
    }

    @Test
    public void nothingPickedToastsAndSendsNothing() throws Exception {
        openCart("201", 1);
        f.tvSubmit.performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(2, post("cart/lists", "token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void loggedOutShowsTheEmptyView() {
        f = open(2);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, f.ll_null.getVisibility());
        assertEquals(View.GONE, f.rlBtn.getVisibility());
    }

    @Test
    public void couponsReceivedAndUsableByThePickedTotal() throws Exception {
        openCart("107", 1);
        ListView coupons = coupons();
        ShoppingCartModel.couponList c3 = coupon(coupons, "C3");
        receive(coupons, c3).performClick();
        waitFor(() -> c3.isSave);
        assertNotEquals("C3", c3.couponid);
        // nothing picked: held coupons are above the total 0
        assertEquals(View.GONE, receive(coupons, c3).getVisibility());
        f.llAllpick.performClick();
        coupons = coupons();
        // picked 19 + 68 = 87: C3 (满50) usable, C1 held as H1 (满100) not
        TextView use = receive(coupons, coupon(coupons, c3.couponid));
        assertEquals(View.VISIBLE, use.getVisibility());
        assertEquals("使用", use.getText().toString());
        assertEquals(View.GONE, receive(coupons, coupon(coupons, "H1")).getVisibility());
    }

    private ListView coupons() {
        idle();
        row("1").findViewById(R.id.tv_coupons).performClick();
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons);
    }

    private static ShoppingCartModel.couponList coupon(ListView lv, String couponid) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ShoppingCartModel.couponList c = (ShoppingCartModel.couponList) lv.getAdapter().getItem(i);
            if (c.couponid.equals(couponid)) return c;
        }
        return null;
    }

    private static TextView receive(ListView lv, ShoppingCartModel.couponList c) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i) == c) return lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_receive);
        }
        return null;
    }
}
