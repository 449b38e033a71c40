/*
 * Draws a row of square page-indicator dots for a carousel. count is fixed at construction, and
 * setIndex repaints every dot so that only the one at index gets the highlight color.
 */
package com.yx.Pharmacy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.yx.Pharmacy.util.ScreenUtils;

/**
 * 轮播图的页码圆点，当前页的点变色
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.ViewHolder> {
    private int count;
    /**
     * Starts at 0, so the first dot is highlighted before setIndex is ever called. An index
     * outside 0..count-1 highlights no dot.
     */
    private int index;

    public IndexAdapter(int count) {
        this.count = count;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = ScreenUtils.dp2px(parent.getContext(), 6);
        View view = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // Each side gets half the dot size, so if size comes out as 18 px, neighbouring dots in a
        // horizontal row sit 18 px apart.
        params.setMargins(size / 2, 0, size / 2, 0);
        view.setLayoutParams(params);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(position == index ? 0xfff10215 : 0xffffffff);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
