/*
 * Lists collected products; each row shows image, title, scqy, gg/unit and price. Tapping the row
 * opens ProductDatailsActivity with the item's id and storeid. The cancel view instead posts a
 * Handler message, so the screen that owns the Handler decides what happens next. The ViewHolder
 * tags itself on the row for reuse.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.model.CollectListModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseListAdapter<CollectListModel> {
    private Handler handler;

    public MyCollectionAdapter(Context mcontext, List<CollectListModel> list, Handler handler) {
        super(mcontext, list);
        this.handler = handler;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_mycollection, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final CollectListModel model = list.get(position);
        ImageUtils.imageShow(mcontext, model.thumb, holder.ivImg);
        holder.tvName.setText(model.title);
        holder.tvCompany.setText(model.scqy);
        // gg and unit are joined with a slash, e.g. '10g' and 'box' give '10g/box'. A null part
        // prints as 'null'.
        holder.tvNumber.setText(model.gg + "/" + model.unit);
        holder.tvPrice.setText(model.price);
        // Both listeners are set on every bind, so a recycled row acts on its current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ProductDatailsActivity.class).putExtra("itemid", model.id).putExtra("storeid", model.storeid));
            }
        });
        // tvCancle has its own listener, so a tap on it is consumed there and does not also open
        // the details screen. It sends what 124 with the item id as obj.
        holder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消收藏
                handler.sendMessage(handler.obtainMessage(124, model.id));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img) ImageView ivImg;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_company) TextView tvCompany;
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_cancle) TextView tvCancle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
