/*
 * Serves a fixed list of fragments as ViewPager pages, one page per entry, in list order.
 */
package com.yx.Pharmacy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class OrderPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public OrderPageAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return list == null ? 0 : list.size();
    }
}
