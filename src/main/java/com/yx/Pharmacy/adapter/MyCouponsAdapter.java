package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.ShoppingCartModel;

import java.util.List;

public class MyCouponsAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ShoppingCartModel.couponList> data;

    public MyCouponsAdapter(Context mcontext, List<ShoppingCartModel.couponList> data) {
        this.mcontext = mcontext;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_mycoupons, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        ShoppingCartModel.couponList couponList = data.get(position);
        holder.tvPrice.setText(couponList.couponprice);
        holder.tvCouponcontent.setText(couponList.couponcontent);
        holder.tvCouponscene.setText(couponList.coupontype.equals("9") ? "[平台券]全平台通用" : ("[商户券]" + couponList.company));
        holder.tvCouponovertime.setText(couponList.couponovertime);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_couponscene)
        TextView tvCouponscene;
        @BindView(R.id.tv_couponcontent)
        TextView tvCouponcontent;
        @BindView(R.id.tv_couponovertime)
        TextView tvCouponovertime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
