/*
 * Tests the 需求单 tab, tab 2 of MainActivity, with a logged-in cart seeded through the server.
 * openCart logs in, adds one item, opens the tab and waits for rows, and keeps the fragment and
 * token in f and token for the helpers and the later server checks. Cart rows group goods by
 * store. row, goods and picked build fresh views or read totals from the adapter, so rows do not
 * need to be laid out. pickIcon reads which drawable the select-all icon was created from.
 */
package com.yx.Pharmacy.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.adapter.ShoppingCartAdapter;
import com.yx.Pharmacy.model.ShoppingCartModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DemandFragmentTest extends ServerTest {
    private DemandFragment f;
    private String token;

    /** Adds itemid x num to the 需求单 and opens it: row 0 is store 1, row 1 store 2. */
    private void openCart(String itemid, int num) {
        token = login();
        post("cart/add", "token=" + token + "&itemid=" + itemid + "&num=" + num);
        f = tab(2);
        waitFor(() -> cart() != null && cart().getCount() > 0);
    }

    private ShoppingCartAdapter cart() {
        return (ShoppingCartAdapter) f.lvList.getAdapter();
    }

    private View row(int i) {
        // A null convertView makes getView inflate a new row on each call. A row taken earlier
        // does not show later changes, so callers rebuild it.
        return cart().getView(i, null, f.lvList);
    }

    private ViewGroup goods(int i) {
        return row(i).findViewById(R.id.ll_goods);
    }

    private float picked(int i) {
        return cart().getPickedPrice((ShoppingCartModel) cart().getItem(i));
    }

    private int pickIcon() {
        return shadowOf(f.ivAllpick.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickAllThenSubmitMakesAnOrderOfThem() {
        openCart("201", 3);
        // There are two store rows, and adding 201 × 3 leaves two goods under store 2.
        assertEquals(2, cart().getCount());
        assertEquals(2, goods(1).getChildCount());
        f.llAllpick.performClick();
        assertEquals(R.drawable.icon_pick, pickIcon());
        // After select-all the picked totals are 19 for store 1 and 33 for store 2, compared as
        // floats within 0.001.
        assertEquals(19f, picked(0), 0.001);
        assertEquals(33f, picked(1), 0.001);
        idle();
        f.tvSubmit.performClick();
        // Submitting empties the cart: the empty view shows, the button bar hides, and
        // OrderDatailsActivity opens with the order id the server lists first for this token.
        waitFor(() -> f.ll_null.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.rlBtn.getVisibility());
        Intent i = started(f.getActivity(), OrderDatailsActivity.class);
        String newest = post("order/lists", "token=" + token + "&pageNum=1").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("orderid").getAsString();
        assertEquals(newest, i.getStringExtra("orderid"));
    }

    @Test
    public void nothingPickedIsRefusedAndCancelRemovesOnlyThePicked() {
        openCart("201", 3);
        f.tvSubmit.performClick();
        // With nothing picked, submit only toasts, and the server still holds both cart entries.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
        assertEquals(2, post("cart/lists", "token=" + token).getAsJsonArray("data").size());
        idle();
        // Picking both goods of store 2 leaves the select-all icon unpicked because store 1 is not
        // picked. Cancel then deletes only those goods, leaving one row, store 1.
        for (int k = 0; k < 2; k++) {
            goods(1).getChildAt(k).findViewById(R.id.iv_pick).performClick();
        }
        assertEquals(R.drawable.icon_unpick, pickIcon());
        f.tvCancle.performClick();
        waitFor(() -> cart().getCount() == 1);
        assertEquals("1", ((ShoppingCartModel) cart().getItem(0)).storeid);
    }

    @Test
    public void couponsReceivedAndUsableByThePickedTotal() {
        openCart("107", 1);
        ListView coupons = coupons();
        int i = at(coupons, "C3");
        ShoppingCartModel.couponList c3 = (ShoppingCartModel.couponList) coupons.getAdapter().getItem(i);
        // Receiving sets isSave and replaces the couponid, so c3 no longer reads C3 and is found
        // again below by its new id.
        receive(coupons, i).performClick();
        waitFor(() -> c3.isSave);
        assertNotEquals("C3", c3.couponid);
        // nothing picked: held coupons are above the total 0
        assertEquals(View.GONE, receive(coupons, i).getVisibility());
        f.llAllpick.performClick();
        coupons = coupons();
        // picked 19 + 68 = 87: C3 (满50) usable, C1 held as H1 (满100) not
        TextView use = receive(coupons, at(coupons, c3.couponid));
        assertEquals(View.VISIBLE, use.getVisibility());
        assertEquals("使用", use.getText().toString());
        assertEquals(View.GONE, receive(coupons, at(coupons, "H1")).getVisibility());
    }

    /**
     * Opens the coupon dialog from store 1's row and returns its list. Each call builds it anew
     * from the current picked total.
     */
    private ListView coupons() {
        idle();
        row(0).findViewById(R.id.tv_coupons).performClick();
        idle();
        return ShadowDialog.getLatestDialog().findViewById(R.id.lv_coupons);
    }

    /**
     * This is a linear search from 0 with no end check, so couponid must be present in the list.
     */
    private static int at(ListView lv, String couponid) {
        int i = 0;
        while (!((ShoppingCartModel.couponList) lv.getAdapter().getItem(i)).couponid.equals(couponid)) i++;
        return i;
    }

    private static TextView receive(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_receive);
    }
}
