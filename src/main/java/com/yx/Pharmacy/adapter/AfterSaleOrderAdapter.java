/*
 * Lists after-sale refund records. Each row shows the title, the prefixed order number and refund
 * amount, and a label for the status code, and opens AfterSaleOrderDatailsActivity when tapped.
 * Rows are recycled through the tag the ViewHolder sets on itself, so every field is rewritten on
 * each call.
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
import com.yx.Pharmacy.activity.AfterSaleOrderDatailsActivity;
import com.yx.Pharmacy.model.AfterSaleOrderDatailsModel;

import java.util.List;

public class AfterSaleOrderAdapter extends BaseListAdapter<AfterSaleOrderDatailsModel> {
    public AfterSaleOrderAdapter(Context mcontext, List<AfterSaleOrderDatailsModel> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_aftersaleorder, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final AfterSaleOrderDatailsModel model = list.get(position);
        holder.tvTitle.setText(model.title);
        holder.tvOrderid.setText("订单号：" + model.orderid);
        holder.tvPrice.setText("退款金额：" + model.backprice);
        // '7' shows 待处理, '9' shows 已完成 and '8' shows 已拒绝. Because equals is called on the literal,
        // any other value, null included, falls through to 已撤销 without throwing.
        if ("7".equals(model.status)) {
            holder.tvState.setText("待处理");
        } else if ("9".equals(model.status)) {
            holder.tvState.setText("已完成");
        } else if ("8".equals(model.status)) {
            holder.tvState.setText("已拒绝");
        } else {
            holder.tvState.setText("已撤销");
        }
        // A new listener is set on every bind, so a recycled row opens the record now at this
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is keyed orderid but carries orderbackid, and that value is what the
                // details screen receives.
                mcontext.startActivity(new Intent(mcontext, AfterSaleOrderDatailsActivity.class).putExtra("orderid", model.orderbackid));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_orderid) TextView tvOrderid;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_state) TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
