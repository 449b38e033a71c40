/*
 * Drives ProductListActivity against the test server through the ServerTest helpers. It covers a
 * keyword search, the full product list paged ten at a time, and the cart icon on a hot-goods row
 * tapped before and after login. pull and settle are static so that SnapUpActivityTest can import
 * them. pull scrolls to the end of the list before an upward drag so that the drag counts as
 * load-more rather than refresh. settle waits until the adapter holds an exact count.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.pull.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Product results by the extras, paging, adding to the 需求单. */
public class ProductListActivityTest extends ServerTest {
    /** Drags the layout by dy (up: from the list's end), then lets the reply in. */
    static void pull(PullToRefreshLayout layout, AbsListView list, float dy) {
        // A negative dy is an upward drag, which only loads more when the last row is showing.
        // Selecting count - 1 puts it there, and idle lets the scroll lay out before the drag
        // starts.
        if (dy < 0) {
            list.setSelection(list.getCount() - 1);
            idle();
        }
        drag(layout, 300, 300 + dy);
        // The 300 ms idle gives the drag's animation and the request's reply time to run on the
        // main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The adapter must exist and hold exactly count items, so a page that is still loading keeps
     * the wait going. The extra 500 ms lets the layout spring back before the next drag.
     */
    static void settle(int count, AbsListView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void keywordResultsThenPagesOfAll() {
        ProductListActivity a = start(ProductListActivity.class, "keyword", "感冒");
        assertEquals("商品列表", a.tvTitle.getText().toString());
        // The keyword gives two rows, and each title must contain it.
        settle(2, a.gvList);
        for (int i = 0; i < 2; i++) {
            assertTrue(((ProductModel) a.gvList.getItemAtPosition(i)).getTitle().contains("感冒"));
        }

        ProductListActivity all = start(ProductListActivity.class, "title", "全部商品");
        assertEquals("全部商品", all.tvTitle.getText().toString());
        // Paging runs 10, then 20, then 25. The third load-more adds nothing: it toasts 没有更多了 and
        // the count stays at 25.
        settle(10, all.gvList);
        pull(all.refreshView, all.gvList, -400);
        settle(20, all.gvList);
        pull(all.refreshView, all.gvList, -400);
        settle(25, all.gvList);
        pull(all.refreshView, all.gvList, -400);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        settle(25, all.gvList);
        // A downward pull only refreshes from the top of the list, so row 0 is selected first. The
        // refresh then reloads from the first page, back to 10.
        all.gvList.setSelection(0);
        idle();
        pull(all.refreshView, all.gvList, 400);
        settle(10, all.gvList);
    }

    @Test
    public void cartButtonAddsToTheDemandListOnceLoggedIn() {
        ProductListActivity a = start(ProductListActivity.class, "hot", "1");
        // getChildAt needs rows that have been laid out, not only adapter items, so the wait is on
        // the child count.
        waitFor(() -> a.gvList.getChildCount() > 0);
        a.gvList.getChildAt(0).findViewById(R.id.iv_cat).performClick();
        // While logged out the tap only toasts 请先登录; after login the same tap adds the product.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        String token = login();
        a.gvList.getChildAt(0).findViewById(R.id.iv_cat).performClick();
        waitFor(() -> "已加入需求单".equals(ShadowToast.getTextOfLatestToast()));
        String itemid = ((ProductModel) a.gvList.getItemAtPosition(0)).getItemid();
        // The server's cart/lists reply for this token must contain the row's itemid as the JSON
        // text "itemid":"…".
        assertTrue(post("cart/lists", "token=" + token).toString().contains("\"itemid\":\"" + itemid + "\""));
    }
}
