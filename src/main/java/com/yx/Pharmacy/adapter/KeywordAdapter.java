/*
 * Lists search keywords and reports a tapped one to the owner through a Handler, so the tap is
 * handled later on that Handler's looper thread. The ViewHolder tags itself on the row, and
 * getView relies on that when it reads the tag.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.SearchKeyModel;

import java.util.List;

public class KeywordAdapter extends BaseListAdapter<SearchKeyModel> {
    private Handler handler;

    public KeywordAdapter(Context mcontext, Handler handler, List<SearchKeyModel> list) {
        super(mcontext, list);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_keyword, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final SearchKeyModel model = list.get(position);
        holder.tvKeyword.setText(model.keyword);
        // Rebound on every call, so a recycled row sends its current keyword.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message carries what 113 and the keyword string as obj, so the receiving
                // Handler must switch on that same number.
                handler.sendMessage(handler.obtainMessage(113, model.keyword));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_keyword) TextView tvKeyword;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
