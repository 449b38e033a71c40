/*
 * Holds the context and backing list for BaseAdapter subclasses, which read list in getView.
 * refreshData swaps the list reference and addData appends to it, and both then notify the
 * attached view.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器共用的数据部分：替换、追加和计数
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mcontext;
    protected List<T> list;

    BaseListAdapter(Context mcontext, List<T> list) {
        this.mcontext = mcontext;
        this.list = list;
    }

    public void refreshData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list, so that list must be non-null and mutable. A null or empty
     * argument returns without a redraw.
     */
    public void addData(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
