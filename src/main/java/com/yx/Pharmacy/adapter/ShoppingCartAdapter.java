/*
 * Shows the cart as one row per store, each holding a view per goods item with a pick icon, and
 * tracks the picked goods by cartid. getView, isAllPick, getPickedCartids and getPickedPrice all
 * read the picked set. Every change to the set is followed by notifyDataSetChanged so the icons
 * stay in step. Taps go to the Handler: 122 with the store when its coupons text is tapped, and
 * 121 after a pick toggles.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.ShoppingCartModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 需求单按店铺分行，选中的商品按 cartid 记录，换数据时清空
 */
public class ShoppingCartAdapter extends BaseListAdapter<ShoppingCartModel> {
    private Handler handler;
    /**
     * Holds the cartids of picked goods; adding a cartid that is already there changes nothing.
     */
    private Set<String> picked = new HashSet<>();

    public ShoppingCartAdapter(Context mcontext, List<ShoppingCartModel> list, Handler handler) {
        super(mcontext, list);
        this.handler = handler;
    }

    public void refreshData(List<ShoppingCartModel> list) {
        this.list = list;
        picked.clear();
        notifyDataSetChanged();
    }

    /**
     * True only when the cart has goods and picked holds as many cartids as there are goods. For
     * example, two stores with 2 and 3 goods give a count of 5, so all five must be picked. An
     * empty or null list gives false. Goods that share a cartid count twice here but only once in
     * picked.
     */
    public boolean isAllPick() {
        int count = 0;
        if (list != null) {
            for (ShoppingCartModel store : list) {
                count += store.goodsList.size();
            }
        }
        return count > 0 && picked.size() == count;
    }

    /**
     * Clears all picks first; with pick true, it then adds every cartid of every store. false or a
     * null list leaves nothing picked.
     */
    public void setAllPick(boolean pick) {
        picked.clear();
        if (pick && list != null) {
            for (ShoppingCartModel store : list) {
                for (ShoppingCartModel.goodsList goods : store.goodsList) {
                    picked.add(goods.cartid);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Joins the picked cartids with commas. For example, 5 and 9 give "5,9" or "9,5", since
     * HashSet order is unspecified. No picks give an empty string.
     */
    public String getPickedCartids() {
        StringBuilder ids = new StringBuilder();
        for (String cartid : picked) {
            ids.append(ids.length() == 0 ? "" : ",").append(cartid);
        }
        return ids.toString();
    }

    /**
     * Sums price times num over this store's picked goods only, parsing both strings as floats;
     * price "12.5" with num "2" adds 25.0.
     */
    public float getPickedPrice(ShoppingCartModel store) {
        float total = 0;
        for (ShoppingCartModel.goodsList goods : store.goodsList) {
            if (picked.contains(goods.cartid)) {
                total += Float.parseFloat(goods.price) * Float.parseFloat(goods.num);
            }
        }
        return total;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_shoppingcart, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingCartModel store = list.get(position);
        holder.tvStorename.setText(store.storename);
        holder.tvCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendMessage(handler.obtainMessage(122, store));
            }
        });
        // Goods views are rebuilt on every getView, so the goods of the store a recycled row
        // showed before are removed first.
        holder.llGoods.removeAllViews();
        for (final ShoppingCartModel.goodsList goods : store.goodsList) {
            View view = View.inflate(mcontext, R.layout.item_cartgoods, null);
            GoodsHolder goodsHolder = new GoodsHolder(view);
            goodsHolder.tvTitle.setText(goods.title);
            goodsHolder.tvGg.setText(goods.gg);
            goodsHolder.tvPrice.setText("¥" + goods.price);
            goodsHolder.tvNum.setText("x" + goods.num + goods.unit);
            goodsHolder.ivPick.setImageResource(picked.contains(goods.cartid) ? R.drawable.icon_pick : R.drawable.icon_unpick);
            goodsHolder.ivPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the cartid was not picked, so one tap toggles the
                    // pick either way.
                    if (!picked.remove(goods.cartid)) {
                        picked.add(goods.cartid);
                    }
                    // Redrawing the list repaints this icon; message 121 then tells the handler
                    // that the selection changed.
                    notifyDataSetChanged();
                    handler.sendEmptyMessage(121);
                }
            });
            holder.llGoods.addView(view);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_storename) TextView tvStorename;
        @BindView(R.id.tv_coupons) TextView tvCoupons;
        @BindView(R.id.ll_goods) LinearLayout llGoods;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GoodsHolder {
        @BindView(R.id.iv_pick) ImageView ivPick;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_gg) TextView tvGg;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.tv_num) TextView tvNum;

        GoodsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
