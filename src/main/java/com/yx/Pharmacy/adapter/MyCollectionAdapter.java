package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.model.CollectListModel;
import com.yx.Pharmacy.util.ImageUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
    private Context mcontext;
    private List<CollectListModel> list;
    private Handler handler;

    public MyCollectionAdapter(Context mcontext, List<CollectListModel> list, Handler handler) {
        this.mcontext = mcontext;
        this.list = list;
        this.handler = handler;
    }

    public void refreshData(List<CollectListModel> list) {
        this.list = list;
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
            convertView = View.inflate(mcontext, R.layout.item_mycollection, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        final CollectListModel model = list.get(position);

        ImageUtils.imageShow(mcontext, model.thumb, holder.ivImg);
        holder.tvName.setText(model.title);
        holder.tvCompany.setText(model.scqy);
        holder.tvNumber.setText(model.gg + "/" + model.unit);
        holder.tvPrice.setText(model.price);

        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ProductDatailsActivity.class);
                intent.putExtra("itemid", model.id);
                intent.putExtra("storeid", model.storeid);
                mcontext.startActivity(intent);
            }
        });

        holder.tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消收藏: the screen's handler gets 124 with the product id.
                handler.sendMessage(handler.obtainMessage(124, model.id));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
