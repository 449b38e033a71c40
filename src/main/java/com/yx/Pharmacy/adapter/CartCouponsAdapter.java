/*
 * Fills a list of cart coupons. Each row shows the price, content, expiry and a scope line, and is
 * styled by whether the coupon is already held (isSave) and, if so, whether the cart price reaches
 * its limit. Tapping a row's action label does not act on its own: it sends message 120, carrying
 * the coupon and the store id, to the handler given at construction. setType later marks a coupon
 * as held and replaces its id, and the list redraws.
 */
package com.yx.Pharmacy.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.model.ShoppingCartModel;
import com.yx.Pharmacy.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartCouponsAdapter extends BaseAdapter {
    private Context mcontext;
    private List<ShoppingCartModel.couponList> data;
    /**
     * Cart amount compared with each held coupon's couponlimit to decide whether that coupon is
     * usable. It is fixed for the adapter's lifetime.
     */
    private float price;
    private Handler handler;
    private String storeid;
    private int itemHeight;

    public CartCouponsAdapter(Context mcontext, List<ShoppingCartModel.couponList> data,float price,Handler handler,String storeid) {
        this.mcontext = mcontext;
        this.data = data;
        this.price = price;
        this.handler=handler;
        this.storeid = storeid;

        // Row height is 29% of the screen width less a 20 dp margin. For example, a 1080 px width
        // with dp2px returning 60 gives (1080-60)*0.29 = 295.8, truncated to 295 px.
        itemHeight = (int) ((ScreenUtils.getScreenWidth(mcontext) - ScreenUtils.dp2px(mcontext, 20)) * 0.29);
    }

    /**
     * Only the first coupon whose id equals oldid is changed, and if none match the list is still
     * refreshed. Setting isSave moves that row into the held branch of getView.
     */
    public void setType(String oldid, String couponid){
        for (ShoppingCartModel.couponList couponModel : data) {
            if(oldid.equals(couponModel.couponid)){
                couponModel.isSave = true;
                couponModel.couponid = couponid;
                break;
            }
        }
        notifyDataSetChanged();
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

        // A new row's ViewHolder stores itself as the view's tag, so reading the tag below works
        // for both new and recycled views.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_cartcoupons, null);
            holder = new ViewHolder(convertView);
        }

        holder = (ViewHolder) convertView.getTag();

        final ShoppingCartModel.couponList couponList =data.get(position);

        holder.tvPrice.setText(couponList.couponprice);
        holder.tvCouponcontent.setText(couponList.couponcontent);
        holder.tvCouponovertime.setText(couponList.couponovertime);

        // Held coupons show the use label and always hide the points text. Unheld coupons show the
        // claim label instead.
        if (couponList.isSave) {
            holder.tvReceive.setText("使用");
            holder.tv_integral.setVisibility(View.GONE);


            // couponlimit is parsed as an int and compared with the float price. For example,
            // price 99.5 with limit 100 fails, so the row is greyed and its action label hidden.
            if (price>=Integer.parseInt(couponList.couponlimit)) {
                holder.rl_item.setBackgroundResource(R.drawable.kyyhqbj);
                holder.tvReceive.setVisibility(View.VISIBLE);

                holder.tvPrice.setTextColor(0xfff10215);
                holder.tvCouponcontent.setTextColor(0xfff10215);

                // Only the bracketed prefix is coloured through HTML. Type "9" gets a fixed
                // suffix, and every other type gets the company name.
                String str =
                        "<font color='#F10215'>" +
                                (couponList.coupontype.equals("9")?"[平台券]</font>全平台通用":("[商户券]</font>"+couponList.company))
                                ;
                holder.tvCouponscene.setText(Html.fromHtml(str));



            } else {
                holder.rl_item.setBackgroundResource(R.drawable.bkyyhqbj);
                holder.tvReceive.setVisibility(View.GONE);

                holder.tvPrice.setTextColor(0xff888888);
                holder.tvCouponcontent.setTextColor(0xff888888);

                // Plain text with no colour markup, so the greyed row has no red prefix.
                holder.tvCouponscene.setText(couponList.coupontype.equals("9")?"[平台券]全平台通用":("[商户券]"+couponList.company));

            }
        } else {
            holder.tvReceive.setText("领券");
            // Points text appears only for a positive credit. It is hidden otherwise so a recycled
            // row does not keep the previous row's text.
            if (couponList.credit>0){
                holder.tv_integral.setVisibility(View.VISIBLE);
                holder.tv_integral.setText(couponList.credit+"积分");
            }else {
                holder.tv_integral.setVisibility(View.GONE);
            }

            holder.rl_item.setBackgroundResource(R.drawable.kyyhqbj);
            holder.tvReceive.setVisibility(View.VISIBLE);

            holder.tvPrice.setTextColor(0xfff10215);
            holder.tvCouponcontent.setTextColor(0xfff10215);

            String str =
                    "<font color='#F10215'>" +
                            (couponList.coupontype.equals("9")?"[平台券]</font>全平台通用":("[商户券]</font>"+couponList.company))
                    ;
            holder.tvCouponscene.setText(Html.fromHtml(str));

        }
        // The height is reapplied on every bind, and the cast requires rl_item's layout params to
        // be RelativeLayout params.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.rl_item.getLayoutParams();
        layoutParams.height = itemHeight;
        holder.rl_item.setLayoutParams(layoutParams);

        // A new listener is set on each bind and captures this row's coupon, so a recycled view
        // never sends a stale coupon.
        holder.tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map map = new HashMap();
                map.put("coupon",couponList);
                map.put("storeid",storeid);
                handler.sendMessage(handler.obtainMessage(120,map));
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.rl_item)
        LinearLayout rl_item;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_couponscene)
        TextView tvCouponscene;
        @BindView(R.id.tv_couponcontent)
        TextView tvCouponcontent;
        @BindView(R.id.tv_couponovertime)
        TextView tvCouponovertime;
        @BindView(R.id.tv_receive)
        TextView tvReceive;
        @BindView(R.id.tv_integral)
        TextView tv_integral;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
