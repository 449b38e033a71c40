/*
 * Builds a PullToRefreshLayout around a PullableListView in code, with no server, and lays it out
 * at 480×800 after each step. setUp counts onRefresh calls. pull drags with ServerTest.drag and
 * lays out again, so list.getTop shows how far the content is pushed down.
 */
package com.yx.Pharmacy.pull;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yx.Pharmacy.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {
    private PullToRefreshLayout layout;
    private PullableListView list;
    private int refreshes;

    @Before
    public void setUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        layout = new PullToRefreshLayout(ctx, null);
        list = new PullableListView(ctx, null);
        layout.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The layout is built in code, not inflated from XML, so this callback is called by hand
        // after addView.
        layout.onFinishInflate();
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            public void onRefresh(PullToRefreshLayout l) {
                refreshes++;
            }

            public void onLoadMore(PullToRefreshLayout l) {
            }
        });
        layoutNow();
    }

    private void layoutNow() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void pull(float dy) {
        ServerTest.drag(layout, 100, 100 + dy);
        layoutNow();
    }

    @Test
    public void pullPastTheHeadRefreshesUntilFinished() {
        pull(200);
        assertEquals(1, refreshes);
        // A 200-pixel pull triggers one refresh and holds the list at top 60. refreshFinish(0) and
        // a fresh layout bring it back to 0.
        assertEquals(60, list.getTop());
        layout.refreshFinish(0);
        layoutNow();
        assertEquals(0, list.getTop());
    }

    @Test
    public void shortPullSpringsBack() {
        // A 100-pixel pull triggers no refresh, and the list returns to top 0.
        pull(100);
        assertEquals(0, refreshes);
        assertEquals(0, list.getTop());
    }
}
