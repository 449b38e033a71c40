package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

/**
 * 秒杀 rows: thumb, title and activity price. A row opens the product's details.
 */
public class SnapUpListAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ProductModel> list;

    public SnapUpListAdapter(Context mcontext, List<ProductModel> list) {
        this.mcontext = mcontext;
        this.list = list;
    }

    public void refreshData(List<ProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<ProductModel> list) {
        if (list == null || list.size() == 0) {
            return;
        }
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
            convertView = View.inflate(mcontext, R.layout.item_snapup, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        final ProductModel productModel = list.get(position);
        ImageUtils.imageShow(mcontext, productModel.getThumb(), holder.ivImg);
        holder.tvTitle.setText(productModel.getTitle());
        holder.tvPrice.setText(productModel.getActivityPrice());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ProductDatailsActivity.class);
                intent.putExtra("itemid", productModel.getItemid());
                intent.putExtra("storeid", productModel.getStoreid());
                mcontext.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
