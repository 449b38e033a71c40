/*
 * Binds the AfterSaleOrderActivity's views and routes its clicks. The constructor finds each view
 * under a root and fills the activity's fields. It also attaches a debouncing listener that
 * forwards taps on the back icon and the five tab labels to onClick. Each clickable view is kept
 * in a private field so unbind can detach its listener; unbind then nulls those fields and every
 * bound field of the activity, and may run only once.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class AfterSaleOrderActivity_ViewBinding implements Unbinder {
  private AfterSaleOrderActivity target;

  /**
   * These views carry listeners and are held only so that unbind can remove them.
   */
  private View ivGobackView;

  private View tvAllView;

  private View tvNotpayingView;

  private View tvNotdeliveryView;

  private View tvNotreceiptView;

  private View tvCompleteView;

  @UiThread
  public AfterSaleOrderActivity_ViewBinding(AfterSaleOrderActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleOrderActivity_ViewBinding(final AfterSaleOrderActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a plain View, cast to the field's type, and reused for the
    // listener, so one lookup serves both the field and the click.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'ivGoback' and method 'onClick'");
    // The description strings only label the field or method in the error raised when an id is
    // missing or has the wrong type.
    target.ivGoback = Utils.castView(view, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
    ivGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // vFg stays a plain View, so no cast is needed.
    target.vFg = Utils.findRequiredView(source, R.id.v_fg, "field 'vFg'");
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notpaying, "field 'tvNotpaying' and method 'onClick'");
    target.tvNotpaying = Utils.castView(view, R.id.tv_notpaying, "field 'tvNotpaying'", TextView.class);
    tvNotpayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notdelivery, "field 'tvNotdelivery' and method 'onClick'");
    target.tvNotdelivery = Utils.castView(view, R.id.tv_notdelivery, "field 'tvNotdelivery'", TextView.class);
    tvNotdeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notreceipt, "field 'tvNotreceipt' and method 'onClick'");
    target.tvNotreceipt = Utils.castView(view, R.id.tv_notreceipt, "field 'tvNotreceipt'", TextView.class);
    tvNotreceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views take no clicks, so they need no listener and no saved reference.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleOrderActivity target = this.target;
    // A second call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.ivGoback = null;
    target.rlTop = null;
    target.vFg = null;
    target.tvAll = null;
    target.tvNotpaying = null;
    target.tvNotdelivery = null;
    target.tvNotreceipt = null;
    target.tvComplete = null;
    target.llMenu = null;
    target.llIndex = null;
    target.vpPage = null;

    // Removing each listener drops that listener's reference to the activity, since each one calls
    // target.onClick.
    ivGobackView.setOnClickListener(null);
    ivGobackView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNotpayingView.setOnClickListener(null);
    tvNotpayingView = null;
    tvNotdeliveryView.setOnClickListener(null);
    tvNotdeliveryView = null;
    tvNotreceiptView.setOnClickListener(null);
    tvNotreceiptView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
