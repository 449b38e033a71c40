package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.AfterSaleOrderDatailsActivity;
import com.yx.Pharmacy.model.AfterSaleOrderDatailsModel;

import java.util.List;

public class AfterSaleOrderAdapter extends BaseAdapter {
    private Context mcontext;
    private List<AfterSaleOrderDatailsModel> list;

    public AfterSaleOrderAdapter(Context mcontext, List<AfterSaleOrderDatailsModel> list) {
        this.mcontext = mcontext;
        this.list = list;
    }

    public void refreshData(List<AfterSaleOrderDatailsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<AfterSaleOrderDatailsModel> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_aftersaleorder, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        final AfterSaleOrderDatailsModel model = list.get(position);
        holder.tvTitle.setText(model.title);
        holder.tvOrderid.setText("订单号：" + model.orderid);
        holder.tvPrice.setText("退款金额：" + model.backprice);
        // "7" 待处理, "9" 已完成, "8" 已拒绝, "6" 已撤销
        if ("7".equals(model.status)) {
            holder.tvState.setText("待处理");
        } else if ("9".equals(model.status)) {
            holder.tvState.setText("已完成");
        } else if ("8".equals(model.status)) {
            holder.tvState.setText("已拒绝");
        } else {
            holder.tvState.setText("已撤销");
        }

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, AfterSaleOrderDatailsActivity.class);
                intent.putExtra("orderid", model.orderbackid);
                mcontext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_orderid)
        TextView tvOrderid;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
