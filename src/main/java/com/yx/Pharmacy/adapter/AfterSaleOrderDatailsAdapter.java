/*
 * Shows the goods of one after-sale order. It hands each item's thumb, title, gg, price and num,
 * with the possibly recycled convertView, to OrderDatailsAdapter.ViewHolder.show and returns
 * whatever view that call gives back.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yx.Pharmacy.model.AfterSaleOrderDatailsModel;

import java.util.List;

public class AfterSaleOrderDatailsAdapter extends BaseListAdapter<AfterSaleOrderDatailsModel.goodsList> {
    public AfterSaleOrderDatailsAdapter(Context mcontext, List<AfterSaleOrderDatailsModel.goodsList> list) {
        super(mcontext, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AfterSaleOrderDatailsModel.goodsList goods = list.get(position);
        return OrderDatailsAdapter.ViewHolder.show(mcontext, convertView, goods.thumb, goods.title, goods.gg, goods.price, goods.num);
    }
}
