/*
 * Lists coupons read-only, with no click handling. Each row shows couponprice, couponcontent, a
 * scope line and the couponovertime text straight from the model. The ViewHolder tags itself onto
 * the row, so getView can read it back for recycled rows.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.ShoppingCartModel;

import java.util.List;

public class MyCouponsAdapter extends BaseListAdapter<ShoppingCartModel.couponList> {
    public MyCouponsAdapter(Context mcontext, List<ShoppingCartModel.couponList> data) {
        super(mcontext, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_mycoupons, null);
            new ViewHolder(convertView);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ShoppingCartModel.couponList couponList = list.get(position);
        holder.tvPrice.setText(couponList.couponprice);
        holder.tvCouponcontent.setText(couponList.couponcontent);
        // coupontype must be non-null. '9' shows the all-platform label, and any other type shows
        // '[商户券]' followed by company, e.g. '[商户券]' plus the shop's company name.
        holder.tvCouponscene.setText(couponList.coupontype.equals("9") ? "[平台券]全平台通用" : ("[商户券]" + couponList.company));
        holder.tvCouponovertime.setText(couponList.couponovertime);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_couponscene) TextView tvCouponscene;
        @BindView(R.id.tv_couponcontent) TextView tvCouponcontent;
        @BindView(R.id.tv_couponovertime) TextView tvCouponovertime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
