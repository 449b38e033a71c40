/*
 * Lists orders one row each, with number, status text, price and time, and opens
 * OrderDatailsActivity with the order's orderid when a row is tapped. getView reuses the tagged
 * holder of a recycled row, or inflates and tags a new one. It then fills the row from the list in
 * BaseListAdapter and maps the status code through status.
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
import com.yx.Pharmacy.activity.OrderDatailsActivity;
import com.yx.Pharmacy.model.OrderDatailsModel;
import com.yx.Pharmacy.util.DateUtils;

import java.util.List;

public class OrderListAdapter extends BaseListAdapter<OrderDatailsModel> {
    public OrderListAdapter(Context mcontext, List<OrderDatailsModel> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderDatailsModel model = list.get(position);
        holder.tvOrderid.setText("订单号：" + model.orderid);
        holder.tvStatus.setText(status(model.status));
        holder.tvPrice.setText("¥" + model.price);
        holder.tvTime.setText(DateUtils.convertToString(model.add_time, "yyyy-MM-dd HH:mm"));
        // A new listener is set on every bind, so a recycled row opens the order it now shows, not
        // the one it was first inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mcontext.startActivity(new Intent(mcontext, OrderDatailsActivity.class).putExtra("orderid", model.orderid));
            }
        });
        return convertView;
    }

    /**
     * Maps a status code to its label; codes 3 and 7 share one label, and any code not listed
     * gives an empty string, so the status view shows nothing.
     */
    private String status(String status) {
        switch (status) {
            case "1":
                return "待付款";
            case "2":
                return "待发货";
            case "3":
            case "7":
                return "待收货";
            case "8":
                return "已取消";
            case "9":
                return "已完成";
        }
        return "";
    }

    static class ViewHolder {
        @BindView(R.id.tv_orderid) TextView tvOrderid;
        @BindView(R.id.tv_status) TextView tvStatus;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_time) TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
