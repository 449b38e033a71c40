/*
 * Supplies pages for a home-page pager and builds each page in code. A notice pager gets a
 * single-line title TextView, and any other pager gets a FIT_XY ImageView loaded with the item's
 * image. Every page passes its click, with its item and the shared NetPresenter, to
 * ToolUtils.advanceClick. The page view itself is the key the pager tracks, so isViewFromObject
 * compares by identity and destroyItem casts the key back to a View.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.Pharmacy.model.HomeAdvanceModel;
import com.yx.Pharmacy.net.NetPresenter;
import com.yx.Pharmacy.util.ImageUtils;
import com.yx.Pharmacy.util.ToolUtils;

import java.util.List;

/**
 * 首页轮播图（图片页）和公告滚动（文字页）
 */
public class AdvancePagerAdapter extends PagerAdapter {
    private Context mcontext;
    private List<HomeAdvanceModel.advance> list;
    private boolean isNotice;
    private NetPresenter netPresenter;

    public AdvancePagerAdapter(Context mcontext, List<HomeAdvanceModel.advance> list, boolean isNotice, NetPresenter netPresenter) {
        this.mcontext = mcontext;
        this.list = list;
        this.isNotice = isNotice;
        this.netPresenter = netPresenter;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager does not ask instantiateItem, which reads
        // list unchecked, for any page.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Final so the click listener below keeps this page's item, not whatever position is
        // rendered later.
        final HomeAdvanceModel.advance advance = list.get(position);
        View view;
        if (isNotice) {
            TextView textView = new TextView(mcontext);
            textView.setText(advance.getTitle());
            textView.setTextColor(0xff333333);
            // A bare float argument is read as scaled pixels, so this is 13sp.
            textView.setTextSize(13);
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            view = textView;
        } else {
            ImageView imageView = new ImageView(mcontext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.imageShow(mcontext, advance.getImage_src(), imageView);
            view = imageView;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.advanceClick(mcontext, advance, netPresenter);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
