/*
 * Assigns MyCouponsAdapter.ViewHolder's four TextView fields from a row view by id and nulls them
 * in unbind. ButterKnife.bind reaches this class by the holder's binary name with _ViewBinding
 * appended, so renaming the holder breaks it.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class MyCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCouponsAdapter.ViewHolder target;

  @UiThread
  public MyCouponsAdapter$ViewHolder_ViewBinding(MyCouponsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException naming the
    // quoted field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponscene = Utils.findRequiredViewAsType(source, R.id.tv_couponscene, "field 'tvCouponscene'", TextView.class);
    target.tvCouponcontent = Utils.findRequiredViewAsType(source, R.id.tv_couponcontent, "field 'tvCouponcontent'", TextView.class);
    target.tvCouponovertime = Utils.findRequiredViewAsType(source, R.id.tv_couponovertime, "field 'tvCouponovertime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsAdapter.ViewHolder target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvCouponscene = null;
    target.tvCouponcontent = null;
    target.tvCouponovertime = null;
  }
}
