package com.yx.Pharmacy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.activity.MainActivity;
import com.yx.Pharmacy.activity.NoticeActivity;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.activity.SearchActivity;
import com.yx.Pharmacy.activity.SnapUpActivity;
import com.yx.Pharmacy.model.ProductModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the home page, shown by MainActivity's first tab. */
public class HomeFragmentTest extends ServerTest {
    private MainActivity activity;

    private HomeFragment loaded() {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("page0");
        waitFor(() -> home.vpAdvertising.getAdapter() != null && home.lvKill.getAdapter() != null
                && home.gvHot.getAdapter() != null);
        return home;
    }

    private Intent next(View clicked) {
        clicked.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int size(String path, String form, String list) throws Exception {
        JsonObject answer = post(path, form);
        return list == null ? answer.getAsJsonArray("data").size() : answer.getAsJsonObject("data").getAsJsonArray(list).size();
    }

    @Test
    public void showsAdvancesKillAndHotGoodsFromTheServer() throws Exception {
        HomeFragment home = loaded();
        int banners = size("advance/getHomeAdvance", "", "banner");
        assertEquals(banners, home.vpAdvertising.getAdapter().getCount());
        assertEquals(banners, home.rvIndex.getAdapter().getItemCount());
        assertEquals(size("advance/getHomeAdvance", "", "menu"), home.gvMenu.getAdapter().getCount());
        assertEquals(size("advance/getHomeAdvance", "", "notice"), home.vpNotice.getAdapter().getCount());
        assertEquals(size("advance/getHomeAdvance", "", "store"), home.lvStore.getAdapter().getCount());
        assertEquals(size("product/lists", "pageNum=1&leveltype=1", null), home.lvKill.getAdapter().getCount());
        assertEquals(size("product/lists", "pageNum=1&hot=1", null), home.gvHot.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.ll_snapup.getVisibility());
        assertEquals(View.VISIBLE, home.llVr.getVisibility());

        // pulling the page down loads it again
        home.gvHot.setAdapter(null);
        home.vpAdvertising.setAdapter(null);
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}}) {
            home.refreshView.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        waitFor(() -> home.gvHot.getAdapter() != null && home.vpAdvertising.getAdapter() != null);
    }

    @Test
    public void serverDownToastsBusyAndClosesTheLoadingDialog() {
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void clicksOpenTheirScreensAndABannerTapIsCounted() throws Exception {
        HomeFragment home = loaded();
        assertEquals(SearchActivity.class.getName(), next(home.llSearch).getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), next(home.tvMore).getComponent().getClassName());
        Intent kill = next(home.llKillmore);
        assertEquals(SnapUpActivity.class.getName(), kill.getComponent().getClassName());
        assertEquals("1", kill.getStringExtra("leveltype"));
        Intent hot = next(home.ivHotmore);
        assertEquals(ProductListActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("1", hot.getStringExtra("hot"));

        // the first seeded banner (id 2) is the 秒杀 activity list
        View banner = (View) home.vpAdvertising.getAdapter().instantiateItem(home.vpAdvertising, 0);
        Intent target = next(banner);
        assertEquals(SnapUpActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getStringExtra("leveltype"));
        // each poll of advance/click counts too: the app's tap shows as one more than the polls
        int[] polls = {0};
        waitFor(() -> {
            try {
                return post("advance/click", "id=2").get("data").getAsInt() > ++polls[0];
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void cartButtonAddsToTheDemandListOnceLoggedIn() throws Exception {
        HomeFragment home = loaded();
        View row = home.gvHot.getAdapter().getView(0, null, home.gvHot);
        row.findViewById(R.id.iv_cat).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        String token = login();
        row.findViewById(R.id.iv_cat).performClick();
        waitFor(() -> !"请先登录".equals(ShadowToast.getTextOfLatestToast()));
        ProductModel product = (ProductModel) home.gvHot.getAdapter().getItem(0);
        String cart = post("cart/lists", "token=" + token).get("data").toString();
        assertTrue(cart.contains("\"itemid\":\"" + product.getItemid() + "\""));
    }
}
