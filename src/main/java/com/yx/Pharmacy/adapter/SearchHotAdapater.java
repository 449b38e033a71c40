/*
 * Shows a list of words as tags in a RecyclerView and reports a tapped word to the given Handler.
 * onCreateViewHolder inflates item_search_tag and uses its root view directly as the TextView.
 * onBindViewHolder sets the word and a listener that posts a message with code what and the word
 * as obj.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.Pharmacy.R;

import java.util.List;

/**
 * 搜索词标签，点击发送 what（热搜 111）和这个词
 */
public class SearchHotAdapater extends RecyclerView.Adapter<SearchHotAdapater.ViewHolder> {
    /**
     * Package-private so that SearchHistoryAdapater can replace both the list and what.
     */
    List<String> list;
    int what = 111;
    private Handler handler;
    private Context mcontext;

    public SearchHotAdapater(List<String> list, Handler handler, Context mcontext) {
        this.list = list;
        this.handler = handler;
        this.mcontext = mcontext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_search_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String word = list.get(position);
        holder.tvName.setText(word);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendMessage(handler.obtainMessage(what, word));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // The root of item_search_tag must itself be a TextView, or this cast throws
            // ClassCastException.
            tvName = (TextView) view;
        }
    }
}
