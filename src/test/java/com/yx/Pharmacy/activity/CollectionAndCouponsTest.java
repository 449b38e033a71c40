/*
 * Drives the collection and coupon screens against the stub server after logging in. The
 * collection tests check that a row opens product details with the matching item id. They also
 * check that cancelling a collection removes it both on screen and on the server, and that a
 * cancel without a token keeps both rows. The coupon test checks that each tab lists its own
 * coupon type, and that a header tap or a pager swipe keeps the header colours in step.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.adapter.OrderPageAdapter;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My collection and my coupons. */
public class CollectionAndCouponsTest extends ServerTest {
    private MyCollectionActivity a;
    private ListView lv;

    private void collection() {
        a = start(MyCollectionActivity.class);
        lv = a.findViewById(R.id.lv_list);
        // Waits for both seeded rows and for the loading dialog to close, so that later clicks
        // reach a loaded list.
        waitFor(() -> lv.getChildCount() == 2 && !a.loadingDialog.isShowing());
    }

    private static View firstRow(ViewPager vp, int i) {
        // Takes the page's fragment from the adapter and waits until its list has laid-out rows,
        // so that child 0 exists.
        Fragment f = ((OrderPageAdapter) vp.getAdapter()).getItem(i);
        waitFor(() -> f.getView() != null && ((ListView) f.getView().findViewById(R.id.lv_list)).getChildCount() > 0);
        return ((ListView) f.getView().findViewById(R.id.lv_list)).getChildAt(0);
    }

    @Test
    public void collectionRowOpensProductAndCancelRemovesIt() {
        String token = login();
        collection();
        String title = text(lv.getChildAt(0), R.id.tv_name);
        lv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        String itemid = started(a, ProductDatailsActivity.class).getStringExtra("itemid");
        // The test does not fix the order of the two collected items, so the expected id follows
        // from the first row's name.
        assertEquals(title.equals("布洛芬缓释胶囊") ? "103" : "205", itemid);
        // Idles so that ButterKnife's posted re-enable runs, otherwise the next click would be
        // dropped.
        idle();

        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1 && !a.loadingDialog.isShowing());
        // Asks the server directly with the same token, and exactly one collection must remain.
        assertEquals(1, post("product/collectList", "token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void refusedCancelClosesDialogAndToasts() {
        login();
        collection();
        // Without the stored token the cancel is refused, and the test expects a toast, the dialog
        // closed and both rows kept.
        SPUtil.removeParam(a, "key_token");
        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void couponTabsListTheirTypeAndPickingMovesPager() {
        login();
        MyCouponsActivity c = start(MyCouponsActivity.class);
        ViewPager vp = c.findViewById(R.id.vp_page);
        View row = firstRow(vp, 0);
        assertEquals("10", text(row, R.id.tv_price));
        assertEquals("[平台券]全平台通用", text(row, R.id.tv_couponscene));
        assertEquals(0xfff10215, c.tvType1.getCurrentTextColor());

        c.findViewById(R.id.tv_type3).performClick();
        idle();
        // Tapping the third header moves the pager to index 2, and the picked header takes
        // 0xfff10215 while the others take 0xff606060.
        assertEquals(2, vp.getCurrentItem());
        assertEquals(0xfff10215, c.tvType3.getCurrentTextColor());
        assertEquals(0xff606060, c.tvType1.getCurrentTextColor());
        row = firstRow(vp, 2);
        assertEquals("有效期至2025-01-01", text(row, R.id.tv_couponovertime));
        assertEquals("[商户券]仁和医药", text(row, R.id.tv_couponscene));

        // Moving the pager directly instead of tapping a header must still recolour tvType2.
        vp.setCurrentItem(1);
        idle();
        assertEquals(0xfff10215, c.tvType2.getCurrentTextColor());
        assertEquals("5", text(firstRow(vp, 1), R.id.tv_price));
    }
}
