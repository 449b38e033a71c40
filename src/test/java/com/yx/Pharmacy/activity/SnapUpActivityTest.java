package com.yx.Pharmacy.activity;

import static com.yx.Pharmacy.activity.ProductListActivityTest.intent;
import static com.yx.Pharmacy.activity.ProductListActivityTest.pull;
import static com.yx.Pharmacy.activity.ProductListActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 10: the 秒杀 list, refresh and load more. */
public class SnapUpActivityTest extends ServerTest {

    @Test
    public void firstPageRefreshAndNoMore() throws Exception {
        JsonArray page = post("product/lists", "pageNum=1&leveltype=1").getAsJsonArray("data");
        SnapUpActivity a = Robolectric.buildActivity(SnapUpActivity.class,
                intent(SnapUpActivity.class).putExtra("leveltype", "1")).setup().get();
        assertEquals("秒杀列表", a.tvTitle.getText().toString());
        settle(page.size(), a.lvList);
        JsonObject first = page.get(0).getAsJsonObject();
        TextView price = a.lvList.getChildAt(0).findViewById(R.id.tv_price);
        assertEquals(first.get("activityPrice").getAsString(), price.getText().toString());
        a.lvList.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDatailsActivity.class.getName(), next.getComponent().getClassName());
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
