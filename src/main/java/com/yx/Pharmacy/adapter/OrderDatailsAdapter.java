/*
 * Shows each goods line of an order as a row with image, name, gg, price and quantity. getView
 * takes the item from the list held by BaseListAdapter and passes its fields to ViewHolder.show.
 * show reuses or inflates the row and fills it. Because show is static and takes plain values, any
 * caller with the same seven values can draw this row.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.OrderDatailsModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

public class OrderDatailsAdapter extends BaseListAdapter<OrderDatailsModel.goodsList> {
    public OrderDatailsAdapter(Context mcontext, List<OrderDatailsModel.goodsList> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDatailsModel.goodsList goods = list.get(position);
        return ViewHolder.show(mcontext, convertView, goods.thumb, goods.title, goods.gg, goods.price, goods.num);
    }

    static class ViewHolder {
        @BindView(R.id.iv_img) ImageView ivImg;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_gg) TextView tvGg;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_num) TextView tvNum;

        /**
         * Tagging the view with its holder here lets show read it back with getTag, whether the
         * row was just inflated or was recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }

        /** 订单和售后单共用的商品行 */
        static View show(Context mcontext, View convertView, String thumb, String title, String gg, String price, String num) {
            if (convertView == null) {
                convertView = View.inflate(mcontext, R.layout.item_ordergoods, null);
                new ViewHolder(convertView);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            ImageUtils.imageShow(mcontext, thumb, holder.ivImg);
            holder.tvName.setText(title);
            holder.tvGg.setText(gg);
            holder.tvPrice.setText(price);
            // num gets an x prefix, so "3" is shown as x3.
            holder.tvNum.setText("x" + num);
            return convertView;
        }
    }
}
