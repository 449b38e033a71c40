package com.yx.Pharmacy.pull;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只能下拉刷新的ListView
 */
public class PullableList2View extends PullableListView {
    public PullableList2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullUp() {
        return false;
    }
}
