/*
 * Assigns AfterSaleOrderAdapter.ViewHolder's four TextView fields from a row view by id and nulls
 * them in unbind. ButterKnife.bind locates this class by the holder's binary name plus
 * _ViewBinding, so the two names must change together.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class AfterSaleOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSaleOrderAdapter.ViewHolder target;

  @UiThread
  public AfterSaleOrderAdapter$ViewHolder_ViewBinding(AfterSaleOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws IllegalStateException whose message
    // names the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleOrderAdapter.ViewHolder target = this.target;
    // Unbinding twice fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderid = null;
    target.tvPrice = null;
    target.tvState = null;
  }
}
