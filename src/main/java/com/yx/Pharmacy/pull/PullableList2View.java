/*
 * A PullableListView that keeps pull-down refresh but always refuses pull-up, so load-more never
 * starts.
 */
package com.yx.Pharmacy.pull;

import android.content.Context;
import android.util.AttributeSet;

public class PullableList2View extends PullableListView {
    public PullableList2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullUp() {
        return false;
    }
}
