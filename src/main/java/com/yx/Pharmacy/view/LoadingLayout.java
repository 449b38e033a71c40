/*
 * A white overlay that shows a centred status text over content. It has a loading state that
 * ignores taps and an error state that retries on a tap, and dismiss hides it in either state.
 */
package com.yx.Pharmacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数据到达前盖住内容；失败后点击重试
 */
public class LoadingLayout extends FrameLayout {
    private TextView tvText;
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffffffff);
        // 挡住下面内容的点击
        setClickable(true);
        tvText = new TextView(context);
        tvText.setTextColor(0xff888888);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts visible in the loading state, so content stays covered until dismiss() is called.
        showLoading();
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        // Clearing the listener makes taps while loading do nothing, and since the view stays
        // clickable they are still consumed.
        setOnClickListener(null);
        tvText.setText("加载中...");
        setVisibility(VISIBLE);
    }

    public void showError() {
        // The retry listener is bound only here, so a listener set later takes effect on the next
        // showError call.
        setOnClickListener(retryListener);
        tvText.setText("加载失败，点击重试");
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
