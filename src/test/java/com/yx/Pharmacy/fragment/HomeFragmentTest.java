/*
 * Tests HomeFragment in MainActivity's first tab against the seeded server. loaded opens the tab
 * and waits for the banner, kill and hot adapters, and the other sections are read after that.
 * click taps and then idles, so the started intent is queued before started reads it. The tests
 * cover section counts, reloading by pull, navigation from each entry, a counted banner tap, and
 * adding a hot product to the cart.
 */
package com.yx.Pharmacy.fragment;

import static org.junit.Assert.*;

import android.view.View;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.activity.NoticeActivity;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.activity.SearchActivity;
import com.yx.Pharmacy.activity.SnapUpActivity;
import com.yx.Pharmacy.model.ProductModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home page, shown by MainActivity's first tab. */
public class HomeFragmentTest extends ServerTest {
    private HomeFragment loaded() {
        HomeFragment home = tab(0);
        // All three adapters must be set before any section is checked.
        waitFor(() -> home.vpAdvertising.getAdapter() != null && home.lvKill.getAdapter() != null
                && home.gvHot.getAdapter() != null);
        return home;
    }

    private void click(View v) {
        v.performClick();
        idle();
    }

    @Test
    public void showsAdvancesKillAndHotGoodsAndPullReloads() {
        HomeFragment home = loaded();
        assertEquals(3, home.vpAdvertising.getAdapter().getCount());
        assertEquals(3, home.rvIndex.getAdapter().getItemCount());
        assertEquals(4, home.gvMenu.getAdapter().getCount());
        assertEquals(3, home.vpNotice.getAdapter().getCount());
        assertEquals(3, home.lvStore.getAdapter().getCount());
        assertEquals(6, home.lvKill.getAdapter().getCount());
        assertEquals(8, home.gvHot.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.ll_snapup.getVisibility());
        assertEquals(View.VISIBLE, home.llVr.getVisibility());

        // Removing two adapters, then dragging 800 down from y 0, makes the reload visible: both
        // adapters must be set again.
        home.gvHot.setAdapter(null);
        home.vpAdvertising.setAdapter(null);
        drag(home.refreshView, 0, 800);
        waitFor(() -> home.gvHot.getAdapter() != null && home.vpAdvertising.getAdapter() != null);
    }

    @Test
    public void clicksOpenTheirScreensAndABannerTapIsCounted() {
        HomeFragment home = loaded();
        click(home.llSearch);
        started(home.getActivity(), SearchActivity.class);
        click(home.tvMore);
        started(home.getActivity(), NoticeActivity.class);
        click(home.llKillmore);
        // These extras match the ones the SnapUp and product list tests start their screens with.
        assertEquals("1", started(home.getActivity(), SnapUpActivity.class).getStringExtra("leveltype"));
        click(home.ivHotmore);
        assertEquals("1", started(home.getActivity(), ProductListActivity.class).getStringExtra("hot"));

        // the first seeded banner (id 2) is the 秒杀 activity list
        click((View) home.vpAdvertising.getAdapter().instantiateItem(home.vpAdvertising, 0));
        assertEquals("1", started(home.getActivity(), SnapUpActivity.class).getStringExtra("leveltype"));
        // each poll of advance/click counts too: the app's tap shows as one more than the polls
        int[] polls = {0};
        // If the app's tap is in, the first poll reads 2 and passes, since 2 > 1. If not, it reads
        // 1 and the wait goes on.
        waitFor(() -> post("advance/click", "id=2").get("data").getAsInt() > ++polls[0]);
    }

    @Test
    public void cartButtonAddsToTheDemandList() {
        String token = login();
        HomeFragment home = loaded();
        // The row is built with getView rather than taken from the grid's children.
        home.gvHot.getAdapter().getView(0, null, home.gvHot).findViewById(R.id.iv_cat).performClick();
        waitFor(() -> "已加入需求单".equals(ShadowToast.getTextOfLatestToast()));
        String itemid = ((ProductModel) home.gvHot.getAdapter().getItem(0)).getItemid();
        assertTrue(post("cart/lists", "token=" + token).toString().contains("\"itemid\":\"" + itemid + "\""));
    }
}
