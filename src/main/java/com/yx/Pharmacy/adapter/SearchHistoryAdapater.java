/*
 * Reuses SearchHotAdapater's tags and tap handling, and changes only the message code and how the
 * list can be replaced.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/**
 * 搜索历史标签，点击发送 112；list 为 null 时没有标签
 */
public class SearchHistoryAdapater extends SearchHotAdapater {
    public SearchHistoryAdapater(List<String> list, Handler handler, Context mcontext) {
        super(list, handler, mcontext);
        // Assigned after super has run, so it overrides the inherited 111.
        what = 112;
    }

    public void refreshData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
