/*
 * Binds product cards showing the image, maker, current price, a type badge, a struck-through old
 * price, a VIP price and unit/spec text. refreshData replaces the list and addData appends a
 * further page to it. Tapping a card opens the product details screen with its item and store ids.
 * The cart icon instead sends message 114 with the product to the handler given at construction.
 * The four-argument constructor with isList true also pads the first two rows and the last row.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.activity.ProductDatailsActivity;
import com.yx.Pharmacy.model.ProductModel;
import com.yx.Pharmacy.util.ImageUtils;
import com.yx.Pharmacy.util.ScreenUtils;

import java.util.List;

public class GoodsAdapater extends BaseAdapter {
    private Context mcontext;
    private List<ProductModel> list;
    private Handler handler;
    /**
     * Only the four-argument constructor sets this. With the three-argument constructor it stays
     * false, and topheight and btnheight stay 0.
     */
    private boolean isList = false;
    private int height;
    private int topheight;
    private int btnheight;

    public GoodsAdapater(Context mcontext, List<ProductModel> list, Handler handler) {
        this.mcontext = mcontext;
        this.list = list;
        this.handler = handler;

        // Image height is half the screen width less 23 dp. For example, a 1080 px width with
        // dp2px returning 69 gives 540-69 = 471 px.
        height = ScreenUtils.getScreenWidth(mcontext) / 2 - ScreenUtils.dp2px(mcontext, 23);
    }

    public GoodsAdapater(Context mcontext, List<ProductModel> list, Handler handler, boolean isList) {
        this.mcontext = mcontext;
        this.list = list;
        this.isList = isList;
        this.handler = handler;

        // This variant subtracts 32 dp instead of 23, so its images are slightly shorter than in
        // the other constructor.
        height = ScreenUtils.getScreenWidth(mcontext) / 2 - ScreenUtils.dp2px(mcontext, 32);
        topheight = ScreenUtils.dp2px(mcontext, 10);
        btnheight = ScreenUtils.dp2px(mcontext, 30);
    }

    /**
     * Keeps the given list by reference, so later addData calls append into that same list object.
     */
    public void refreshData(List<ProductModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<ProductModel> list) {
        // Null or empty pages are ignored, which also skips a redraw.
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
            convertView = View.inflate(mcontext, R.layout.item_goods, null);
            holder = new ViewHolder(convertView);
        }
        holder = (ViewHolder) convertView.getTag();

        final ProductModel productModel = list.get(position);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivImg.getLayoutParams();
        layoutParams.height = height;
        holder.ivImg.setLayoutParams(layoutParams);

        // Padding is set on every bind, including to 0, because a recycled view would otherwise
        // keep padding from a first or last position. With a single item, position 0 gets both top
        // and bottom padding.
        if (isList) {
            int topdpp = 0, btndpp = 0;
            if (position < 2) {
                topdpp = topheight;
            }
            if (position >= getCount() - 1) {
                btndpp = btnheight;
            }
            holder.rlGroup.setPadding(0, topdpp, 0, btndpp);
        }

        ImageUtils.imageShow(mcontext, productModel.getThumb(), holder.ivImg);
        holder.tvCompany.setText(productModel.getScqy());
        // Level type "0" shows the regular price, and any other value shows the activity price.
        holder.tvPrice1.setText(productModel.getLeveltype()
                .equals("0") ? productModel.getPrice() : productModel.getActivityPrice());
        holder.tvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Types 1, 2 and 3 each map to their own badge drawable. Every other type hides the badge.
        if (productModel.getLeveltype().equals("1")
                || productModel.getLeveltype().equals("2")
                || productModel.getLeveltype().equals("3")) {
            holder.ivType.setVisibility(View.VISIBLE);
            if (productModel.getLeveltype().equals("1")) {
                holder.ivType.setImageResource(R.drawable.icon_shopcar_label_xs);
            } else if (productModel.getLeveltype().equals("2")) {
                holder.ivType.setImageResource(R.drawable.icon_shopcar_label_tj);
            } else if (productModel.getLeveltype().equals("3")) {
                holder.ivType.setImageResource(R.drawable.icon_shopcar_label_mz);
            }
        } else {
            holder.ivType.setVisibility(View.GONE);
        }

        holder.tvName.setText(productModel.getTitle());
        // The cart icon is hidden when isQuehuo is true, so message 114 cannot be sent for that
        // product.
        holder.ivCat.setVisibility(productModel.isQuehuo() ? View.GONE : View.VISIBLE);
        // The old price shows only for types 1–3 and only when vipprice is "0", so it never
        // appears together with the VIP block.
        if ((productModel.getLeveltype().equals("1")
                || productModel.getLeveltype().equals("2")
                || productModel.getLeveltype().equals("3")) && productModel.getVipprice().equals("0")) {
            holder.tvPrice2.setVisibility(View.VISIBLE);
            holder.tvPrice2.setText(productModel.getOldprice());
        } else {
            holder.tvPrice2.setVisibility(View.GONE);
        }

        // Any vipprice other than "0" shows the VIP block.
        if (!productModel.getVipprice().equals("0")) {
            holder.llVip.setVisibility(View.VISIBLE);
            holder.tvPrice3.setText(productModel.getVipprice());
        } else {
            holder.llVip.setVisibility(View.GONE);
        }

        holder.tvNumber.setText(productModel.getUnit() + "/" + productModel.getGg());

        // Listeners are replaced on each bind and capture this position's product, so recycled
        // rows open or send the current item.
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, ProductDatailsActivity.class);
                intent.putExtra("itemid", productModel.getItemid());
                intent.putExtra("storeid", productModel.getStoreid());
                mcontext.startActivity(intent);
            }
        });

        holder.ivCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendMessage(handler.obtainMessage(114, productModel));
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.iv_cat)
        ImageView ivCat;
        @BindView(R.id.tv_price3)
        TextView tvPrice3;
        @BindView(R.id.ll_vip)
        LinearLayout llVip;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.rl_group)
        RelativeLayout rlGroup;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.tv_company)
        TextView tvCompany;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
