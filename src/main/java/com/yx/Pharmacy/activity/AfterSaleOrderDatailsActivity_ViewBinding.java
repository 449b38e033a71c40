/*
 * Binds the views of AfterSaleOrderDatailsActivity's layout to its fields, and sends clicks on
 * three of those views to its onClick; unbind undoes both. The two-argument constructor looks up
 * every id under a root view. It fails with a described error if a required view is missing or has
 * the wrong type. It also keeps the three clickable views in private fields so unbind can detach
 * their listeners later. The one-argument constructor uses the activity's window decor view as
 * that root. unbind may run only once; a second call throws.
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

public class AfterSaleOrderDatailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AfterSaleOrderDatailsActivity target;

  /**
   * Kept only so unbind can clear the listeners of the three click targets; the same views are
   * also stored on the target's fields.
   */
  private View rlBackView;
  private View llAllView;
  private View tvLogisticsView;

  @UiThread
  public AfterSaleOrderDatailsActivity_ViewBinding(AfterSaleOrderDatailsActivity target) {
    // Using the decor view lets any view in the activity's window be found, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderDatailsActivity_ViewBinding(final AfterSaleOrderDatailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The description names both the field and the method, so a lookup failure says what needed
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before assigning it, so a different
    // type in the layout throws here rather than later.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets share target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
    target.tvOrderid1 = Utils.findRequiredViewAsType(source, R.id.tv_orderid1, "field 'tvOrderid1'", TextView.class);
    target.tvOrderid2 = Utils.findRequiredViewAsType(source, R.id.tv_orderid2, "field 'tvOrderid2'", TextView.class);
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.llTologistics = Utils.findRequiredViewAsType(source, R.id.ll_tologistics, "field 'llTologistics'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onClick'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyListView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleOrderDatailsActivity target = this.target;
    // target is cleared on the next line, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMore = null;
    target.rlMore = null;
    target.tvSave = null;
    target.tvState = null;
    target.tvPrompt = null;
    target.tvOrderid1 = null;
    target.tvOrderid2 = null;
    target.tvWhy = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.llAll = null;
    target.tvWay = null;
    target.llTologistics = null;
    target.tvLogistics = null;
    target.lvGoods = null;
    target.ivOpen = null;
    target.tvOpen = null;

    // Each anonymous listener holds the target, so leaving the listeners in place would keep the
    // activity reachable from its views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
  }
}
