/*
 * Finds OrderDatailsActivity's views by id under a root view and stores them in the activity's
 * fields. Clicks on rl_back, ll_all and tv_save go to the activity's one onClick, which switches
 * on the view id. Those three views are also kept here so unbind can detach their listeners. Every
 * lookup is required, so a missing id or a view of another type fails at bind time with a message
 * naming the field. unbind nulls the fields, then the listeners, and throws if called twice.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.view.MyListView;

public class OrderDatailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private OrderDatailsActivity target;

  /**
   * The ll_all view, kept only so unbind can remove its click listener.
   */
  private View view2131231139;

  /**
   * The rl_back view, kept only so unbind can remove its click listener.
   */
  private View view2131231430;

  /**
   * The tv_save view, kept only so unbind can remove its click listener.
   */
  private View view2131231778;

  @UiThread
  public OrderDatailsActivity_ViewBinding(OrderDatailsActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDatailsActivity_ViewBinding(final OrderDatailsActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handler are found and cast in one step.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Clickable views are found first and cast second, because the untyped view is kept for
    // removing the listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131231430 = view;
    // All three listeners call the same onClick with the tapped view. Any new clickable id also
    // needs a case in the activity's switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvOldtotleprice = Utils.findRequiredViewAsType(source, R.id.tv_oldtotleprice, "field 'tvOldtotleprice'", TextView.class);
    target.tvPreferentialtotleprice = Utils.findRequiredViewAsType(source, R.id.tv_preferentialtotleprice, "field 'tvPreferentialtotleprice'", TextView.class);
    target.tvTotleprice = Utils.findRequiredViewAsType(source, R.id.tv_totleprice, "field 'tvTotleprice'", TextView.class);
    target.tvWalletdeduction = Utils.findRequiredViewAsType(source, R.id.tv_walletdeduction, "field 'tvWalletdeduction'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTologistics = Utils.findRequiredViewAsType(source, R.id.ll_tologistics, "field 'llTologistics'", LinearLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131231778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDatailsActivity target = this.target;
    // A second unbind fails here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no code may touch them once unbind has
    // run.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.ivMore = null;
    target.rlMore = null;
    target.tvState = null;
    target.tvPrompt = null;
    target.ivAddress = null;
    target.tvConsignee = null;
    target.tvOldtotleprice = null;
    target.tvPreferentialtotleprice = null;
    target.tvTotleprice = null;
    target.tvWalletdeduction = null;
    target.tvPrice = null;
    target.tvOrdersn = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvOpen = null;
    target.ivOpen = null;
    target.llAll = null;
    target.llTologistics = null;
    target.lvGoods = null;
    target.tvSave = null;
    target.tvAddress = null;
    target.tvLogistics = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity, and the
    // saved views are then released.
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231778.setOnClickListener(null);
    view2131231778 = null;
  }
}
