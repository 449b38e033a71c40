/*
 * Lists products with image, title and activity price, and opens ProductDatailsActivity with the
 * product's itemid and storeid when a row is tapped. A new row is inflated only when none is
 * recycled. The ViewHolder constructor tags itself onto the row, so getView always reads the
 * holder back with getTag.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

public class SnapUpListAdapter extends BaseListAdapter<ProductModel> {
    public SnapUpListAdapter(Context mcontext, List<ProductModel> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_snapup, null);
            // The result needs no variable, because the constructor stores the holder as the
            // view's tag.
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final ProductModel productModel = list.get(position);
        ImageUtils.imageShow(mcontext, productModel.getThumb(), holder.ivImg);
        holder.tvTitle.setText(productModel.getTitle());
        holder.tvPrice.setText(productModel.getActivityPrice());
        // Set on each bind, so a recycled row opens the product it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, ProductDatailsActivity.class)
                        .putExtra("itemid", productModel.getItemid()).putExtra("storeid", productModel.getStoreid()));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img) ImageView ivImg;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_price) TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
