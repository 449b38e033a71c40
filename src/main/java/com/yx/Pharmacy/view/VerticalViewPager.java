/*
 * Turns ViewPager's horizontal paging vertical. Before ViewPager handles each touch, the x and y
 * of the touch are swapped and scaled to the view's size. A page transformer then places the pages
 * along y instead of x.
 */
package com.yx.Pharmacy.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 竖直翻页的ViewPager：触摸的横竖坐标互换，页面用竖直的切换动画摆放
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 抵消横向位移，改为竖向位移
                page.setTranslationX(page.getWidth() * -position);
                // At position 1 a page sits one full height below, and at -1 one full height
                // above.
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    // 竖直滑动换成ViewPager能识别的横向滑动
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Maps y across the height onto the width, and x across the width onto the height: on a
        // 400x800 view, the touch (100, 400) becomes (200, 200).
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps the coordinates back because the same event object is changed in place, and a
        // touch that is not intercepted is still dispatched to the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
