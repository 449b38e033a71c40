/*
 * Lists categories by name. Tapping a row opens ProductListActivity with the category's catid, and
 * its name as the title. Unlike holders that tag themselves, this ViewHolder does not, so getView
 * stores it in the tag right after creating it.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductListActivity;
import com.yx.Pharmacy.model.CategoryModel;

import java.util.List;

public class ClassifyAdapter extends BaseListAdapter<CategoryModel> {
    public ClassifyAdapter(Context mcontext, List<CategoryModel> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_classify, null);
            holder = new ViewHolder(convertView);
            // Without this, a recycled row would return a null tag and the next bind would fail on
            // holder.tvName.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CategoryModel model = list.get(position);
        holder.tvName.setText(model.name);
        // Replaced on every bind, so a reused row opens the category it now shows, not the one it
        // first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ProductListActivity.class).putExtra("catid", model.catid).putExtra("title", model.name));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name) TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
