package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the notice list. */
public class NoticeActivityTest extends ServerTest {

    @Test
    public void listsTheNoticesAndARowOpensItsTarget() throws Exception {
        JsonArray notices = post("advance/getAdByDoplace", "doplace=notice").getAsJsonArray("data");
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, new Intent()).setup().get();
        waitFor(() -> activity.lvList.getAdapter() != null);
        assertEquals(notices.size(), activity.lvList.getAdapter().getCount());
        TextView title = activity.lvList.getAdapter().getView(0, null, activity.lvList).findViewById(R.id.tv_name);
        assertEquals(notices.get(0).getAsJsonObject().get("title").getAsString(), title.getText().toString());

        // the first seeded notice points at a product
        activity.lvList.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDatailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(notices.get(0).getAsJsonObject().get("itemid").getAsString(), next.getStringExtra("itemid"));
    }

    @Test
    public void serverDownToastsBusy() {
        server.stop();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, new Intent()).setup().get();
        waitFor(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, activity.lvList.getAdapter());
    }
}
