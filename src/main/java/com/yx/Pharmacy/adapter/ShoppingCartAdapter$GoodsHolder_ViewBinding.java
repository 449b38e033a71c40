/*
 * Fills the pick icon and the four text views of a ShoppingCartAdapter.GoodsHolder from one cart
 * goods view, and sets them to null in unbind.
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

public class ShoppingCartAdapter$GoodsHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ShoppingCartAdapter.GoodsHolder target;

  @UiThread
  public ShoppingCartAdapter$GoodsHolder_ViewBinding(ShoppingCartAdapter.GoodsHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type under it, makes the lookup throw and name the field.
    target.ivPick = Utils.findRequiredViewAsType(source, R.id.iv_pick, "field 'ivPick'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.GoodsHolder target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPick = null;
    target.tvTitle = null;
    target.tvGg = null;
    target.tvPrice = null;
    target.tvNum = null;
  }
}
