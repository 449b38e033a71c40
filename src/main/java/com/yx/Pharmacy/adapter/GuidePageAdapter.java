/*
 * Pages through a fixed array of drawable resource ids, building one full-size ImageView per entry
 * and stretching it with FIT_XY.
 */
package com.yx.Pharmacy.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yx.Pharmacy.util.ImageUtils;

public class GuidePageAdapter extends PagerAdapter {
    private int[] res;

    public GuidePageAdapter(int[] res) {
        this.res = res;
    }
    @Override
    public int getCount() {
        return res.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }

    /**
     * The ImageView itself is returned as the page key. That is why isViewFromObject compares by
     * identity and destroyItem removes that same view from the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtils.imageShow(container.getContext(),res[position],imageView);

        container.addView(imageView);

        return imageView;
    }
}
