/*
 * Wraps one Pullable content view between a text header and footer, and shifts all three by the
 * current pull distance. dispatchTouchEvent turns finger movement into pullDownY when the content
 * is at its top, or pullUpY when it is at its bottom, and onLayout offsets the views by their sum.
 * Releasing past pullHeight sets busy, pins the view open and calls the listener. refreshFinish or
 * loadmoreFinish must then reset it, since moves are ignored while busy.
 */
package com.yx.Pharmacy.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yx.Pharmacy.util.ScreenUtils;

/**
 * 下拉刷新、上拉加载：布局里只放一个Pullable内容视图，头部和底部在代码里加上
 */
public class PullToRefreshLayout extends RelativeLayout {
    private boolean busy;//正在刷新或加载
    private int pullHeight;
    private float lastY;
    private float pullDownY;//下拉距离
    private float pullUpY;//上拉距离，负数
    private TextView headView;
    private TextView footView;
    private Pullable pullableView;
    private OnRefreshListener listener;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Serves as both the trigger distance and the header and footer height.
        pullHeight = ScreenUtils.dp2px(context, 60);
        headView = newTextView("下拉刷新");
        footView = newTextView("上拉加载更多");
    }

    private TextView newTextView(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, pullHeight));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first inflated child must implement Pullable or this cast fails. The header and
        // footer are added after it, so index 0 stays the content.
        pullableView = (Pullable) getChildAt(0);
        addView(headView);
        addView(footView);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Halving slows the pull: a 120px finger move adds 60px of pull.
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                if (busy) {
                    break;
                }
                // A pull in progress keeps following the finger until it returns to zero. A new
                // downward pull starts only when no upward pull is active and the content reports
                // it is at its top.
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && pullableView.canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    headView.setText(pullDownY >= pullHeight ? "释放立即刷新" : "下拉刷新");
                } else if (pullUpY < 0 || (dy < 0 && pullableView.canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                }
                if (pullDownY > 0 || pullUpY < 0) {
                    // 拉动时内容视图不滚动
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!busy && (pullDownY > 0 || pullUpY < 0)) {
                    // With pullHeight 180, releasing at pullDownY 200 refreshes and snaps to 180,
                    // while releasing at 150 just closes.
                    if (pullDownY >= pullHeight) {
                        busy = true;
                        pullDownY = pullHeight;
                        headView.setText("正在刷新...");
                        listener.onRefresh(this);
                    } else if (-pullUpY >= pullHeight) {
                        busy = true;
                        pullUpY = -pullHeight;
                        footView.setText("正在加载...");
                        listener.onLoadMore(this);
                    } else {
                        pullDownY = 0;
                        pullUpY = 0;
                    }
                    requestLayout();
                    // 拉动后松手不算点击
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        // Children still receive every event. Returning true keeps this layout receiving the rest
        // of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = (View) pullableView;
        // A new pull starts only while the other distance is zero, so offset is a signed shift:
        // positive moves the content down and reveals the header above it.
        int offset = (int) (pullDownY + pullUpY);
        int bottom = offset + content.getMeasuredHeight();
        headView.layout(0, offset - pullHeight, headView.getMeasuredWidth(), offset);
        content.layout(0, offset, content.getMeasuredWidth(), bottom);
        footView.layout(0, bottom, footView.getMeasuredWidth(), bottom + pullHeight);
    }

    // result 0为成功
    public void refreshFinish(int result) {
        // Clearing busy here is what lets later pulls work again after onRefresh.
        busy = false;
        pullDownY = 0;
        headView.setText("下拉刷新");
        requestLayout();
    }

    public void loadmoreFinish(int result) {
        busy = false;
        pullUpY = 0;
        footView.setText("上拉加载更多");
        requestLayout();
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
