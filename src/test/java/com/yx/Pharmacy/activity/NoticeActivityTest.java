/*
 * Checks that the notice list shows the three seeded notices and that tapping the first one opens
 * product details for its item.
 */
package com.yx.Pharmacy.activity;

import static org.junit.Assert.assertEquals;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.ServerTest;

import org.junit.Test;

/** The notice list. */
public class NoticeActivityTest extends ServerTest {
    @Test
    public void listsTheNoticesAndARowOpensItsTarget() {
        NoticeActivity a = start(NoticeActivity.class);
        waitFor(() -> a.lvList.getAdapter() != null);
        assertEquals(3, a.lvList.getAdapter().getCount());
        assertEquals("口罩新品上架", text(a.lvList.getAdapter().getView(0, null, a.lvList), R.id.tv_name));
        // the first seeded notice points at a product
        a.lvList.performItemClick(null, 0, 0);
        assertEquals("108", started(a, ProductDatailsActivity.class).getStringExtra("itemid"));
    }
}
