/*
 * Fills the thirteen view fields of GoodsAdapater.ViewHolder from a row view, each looked up by
 * its id: three ImageViews, six TextViews, two LinearLayouts and two RelativeLayouts. unbind nulls
 * every one of them and drops the holder. ButterKnife.bind finds this class by the holder's binary
 * name with _ViewBinding appended, so the holder's name and this class's name must change
 * together.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class GoodsAdapater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  private GoodsAdapater.ViewHolder target;

  @UiThread
  public GoodsAdapater$ViewHolder_ViewBinding(GoodsAdapater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view. A missing id, or a view of another class, throws
    // IllegalStateException whose message includes the quoted field name.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.ivCat = Utils.findRequiredViewAsType(source, R.id.iv_cat, "field 'ivCat'", ImageView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    // rlItem and rlGroup must be RelativeLayouts in the layout, and llVip and llLabel must be
    // LinearLayouts; otherwise binding stops at the first mismatch.
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.ivCat = null;
    target.tvPrice3 = null;
    target.llVip = null;
    target.rlItem = null;
    target.rlGroup = null;
    target.ivType = null;
    target.llLabel = null;
    target.tvCompany = null;
  }
}
