/*
 * Fills AdvanceAdapter.ViewHolder's three view fields from a row view by id and nulls them on
 * unbind. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, so the
 * two names must stay in step.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class AdvanceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdvanceAdapter.ViewHolder target;

  @UiThread
  public AdvanceAdapter$ViewHolder_ViewBinding(AdvanceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if the id is missing or the view is of
    // another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
