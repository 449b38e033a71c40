package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;
import com.yx.Pharmacy.base.BaseApplication;
import com.yx.Pharmacy.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyCollectionActivityTest extends ServerTest {
    private MyCollectionActivity start() {
        MyCollectionActivity a = Robolectric.buildActivity(MyCollectionActivity.class,
                new Intent(BaseApplication.getContext(), MyCollectionActivity.class)).setup().get();
        ListView lv = a.findViewById(R.id.lv_list);
        waitFor(() -> lv.getChildCount() == 2 && !a.loadingDialog.isShowing());
        return a;
    }

    @Test
    public void listsCollectionAndCancelRemovesRow() throws Exception {
        String token = login();
        MyCollectionActivity a = start();
        ListView lv = a.findViewById(R.id.lv_list);
        String title = ((TextView) lv.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        lv.getChildAt(0).findViewById(R.id.rl_item).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDatailsActivity.class.getName(), next.getComponent().getClassName());
        String itemid = next.getStringExtra("itemid");
        assertEquals(title.equals("布洛芬缓释胶囊") ? "103" : "205", itemid);
        idle();

        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> lv.getAdapter().getCount() == 1 && !a.loadingDialog.isShowing());
        assertEquals(1, post("product/collectList", "token=" + token).getAsJsonArray("data").size());
    }

    @Test
    public void refusedCancelClosesDialogAndToasts() throws Exception {
        login();
        MyCollectionActivity a = start();
        ListView lv = a.findViewById(R.id.lv_list);
        SPUtil.removeParam(a, "key_token");
        lv.getChildAt(0).findViewById(R.id.tv_cancle).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(a.loadingDialog.isShowing());
        assertEquals(2, lv.getAdapter().getCount());
    }
}
