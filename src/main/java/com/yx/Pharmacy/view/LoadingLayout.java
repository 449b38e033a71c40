package com.yx.Pharmacy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Covers the content with a loading text until the data arrives; after a failure it shows an
 * error text and a tap on it calls the retry listener.
 */
public class LoadingLayout extends FrameLayout {
    private TextView tvText;
    private OnClickListener retryListener;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xffffffff);
        // Clickable in both states, so the content below never gets the touches.
        setClickable(true);
        tvText = new TextView(context);
        tvText.setTextColor(0xff888888);
        addView(tvText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        showLoading();
    }

    public void setOnRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void showLoading() {
        setOnClickListener(null);
        tvText.setText("加载中...");
        setVisibility(VISIBLE);
    }

    public void showError() {
        setOnClickListener(retryListener);
        tvText.setText("加载失败，点击重试");
        setVisibility(VISIBLE);
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
