/*
 * Fills the seven view fields of CartCouponsAdapter.ViewHolder from a row view by id: one
 * LinearLayout and six TextViews. unbind nulls all seven. ButterKnife.bind reaches this class by
 * the holder's binary name plus _ViewBinding, so renaming the holder or this class breaks binding.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class CartCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CartCouponsAdapter.ViewHolder target;

  @UiThread
  public CartCouponsAdapter$ViewHolder_ViewBinding(CartCouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // rl_item is looked up as a LinearLayout, so the layout must declare a LinearLayout there. Any
    // missing id or mismatched type throws IllegalStateException naming the quoted field.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponscene = Utils.findRequiredViewAsType(source, R.id.tv_couponscene, "field 'tvCouponscene'", TextView.class);
    target.tvCouponcontent = Utils.findRequiredViewAsType(source, R.id.tv_couponcontent, "field 'tvCouponcontent'", TextView.class);
    target.tvCouponovertime = Utils.findRequiredViewAsType(source, R.id.tv_couponovertime, "field 'tvCouponovertime'", TextView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartCouponsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.tvPrice = null;
    target.tvCouponscene = null;
    target.tvCouponcontent = null;
    target.tvCouponovertime = null;
    target.tvReceive = null;
    target.tv_integral = null;
  }
}
