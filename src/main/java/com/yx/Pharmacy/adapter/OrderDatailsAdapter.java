package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.OrderDatailsModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

public class OrderDatailsAdapter extends BaseAdapter {
    private Context mcontext;
    private List<OrderDatailsModel.goodsList> list;

    public OrderDatailsAdapter(Context mcontext, List<OrderDatailsModel.goodsList> list) {
        this.mcontext = mcontext;
        this.list = list;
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
            convertView = View.inflate(mcontext, R.layout.item_ordergoods, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        OrderDatailsModel.goodsList goods = list.get(position);
        ImageUtils.imageShow(mcontext, goods.thumb, holder.ivImg);
        holder.tvName.setText(goods.title);
        holder.tvGg.setText(goods.gg);
        holder.tvPrice.setText(goods.price);
        holder.tvNum.setText("x" + goods.num);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_gg)
        TextView tvGg;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
