package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the collection list. */
public class MyCollectionActivityTest extends ServerTest {
    private MyCollectionActivity a;
    private ListView lv;

    private void open() {
        a = start(MyCollectionActivity.class);
        lv = a.findViewById(R.id.lv_list);
        waitFor(() -> lv.getChildCount() == 2 && !a.loadingDialog.isShowing());
    }

    @Test
    public void listsCollectionAndCancelRemovesRow() {
        String token = login();
        open();
        String title = text(lv.getChildAt(0), R.id.tv_name);
        lv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        String itemid = started(a, ProductDatailsActivity.class).getStringExtra("itemid");
        assertEquals(title.equals("布洛芬缓释胶囊") ? "103" : "205", itemid);
        idle();

        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1 && !a.loadingDialog.isShowing());
        assertEquals(1, post("product/collectList", "token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void refusedCancelClosesDialogAndToasts() {
        login();
        open();
        SPUtil.removeParam(a, "key_token");
        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(2, lv.getAdapter().getCount());
    }
}
