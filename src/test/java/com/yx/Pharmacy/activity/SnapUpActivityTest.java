package com.yx.Pharmacy.activity;

import static com.yx.Pharmacy.activity.ProductListActivityTest.pull;
import static com.yx.Pharmacy.activity.ProductListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the 秒杀 list, refresh and load more. */
public class SnapUpActivityTest extends ServerTest {

    @Test
    public void firstPageRefreshAndNoMore() {
        JsonArray page = post("product/lists", "pageNum=1&leveltype=1").getAsJsonArray("data");
        SnapUpActivity a = start(SnapUpActivity.class, "leveltype", "1");
        assertEquals("秒杀列表", a.tvTitle.getText().toString());
        settle(page.size(), a.lvList);
        JsonObject first = page.get(0).getAsJsonObject();
        View row = a.lvList.getChildAt(0);
        assertEquals(first.get("activityPrice").getAsString(), text(row, R.id.tv_price));
        row.performClick();
        Intent next = started(a, ProductDatailsActivity.class);
        assertEquals(first.get("itemid").getAsString(), next.getStringExtra("itemid"));
        assertEquals(first.get("storeid").getAsString(), next.getStringExtra("storeid"));

        pull(a.refreshView, a.lvList, 400);
        assertTrue(a.lvList.getTop() > 0);
        waitFor(() -> {
            settle(page.size(), a.lvList);
            return a.lvList.getTop() == 0;
        });
        pull(a.refreshView, a.lvList, -400);
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(page.size(), a.lvList.getCount());
    }
}
