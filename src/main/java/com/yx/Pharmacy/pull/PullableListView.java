/*
 * Answers the Pullable checks for a ListView using two static edge tests that PullableGridView
 * shares.
 */
package com.yx.Pharmacy.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class PullableListView extends ListView implements Pullable {
    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return atTop(this);
    }

    @Override
    public boolean canPullUp() {
        return atBottom(this);
    }

    // 为空或第一项完整显示
    static boolean atTop(AbsListView list) {
        View first = list.getChildAt(0);
        return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0);
    }

    // 为空或最后一项完整显示
    static boolean atBottom(AbsListView list) {
        // Child indexes count only the visible rows, so the last visible position minus the first
        // gives the last child; positions 5 to 9 map to child 4.
        View last = list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition());
        return list.getCount() == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
                && last != null && last.getBottom() <= list.getHeight());
    }
}
