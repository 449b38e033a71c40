/*
 * Connects a MineFragment to its inflated layout. It fills the four user-info fields and tvLogin,
 * and gives the login link and five menu rows a listener that forwards each click to
 * MineFragment.onClick. Each clickable view is held in its own field so unbind can remove its
 * listener. unbind then nulls the fragment's fields and those views, and it may run only once.
 */
package com.yx.Pharmacy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  private View tvLoginView;
  private View rlAftersaleView;
  private View rlCouponsView;
  private View rlCollectionView;
  private View rlIntegralView;
  private View rlSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    // tv_login is both a field and a click target. It is found once as a plain View, cast for the
    // field and reused for the listener, and the error text names both uses if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows need only a listener and no field on the fragment, so they skip the cast.
    view = Utils.findRequiredView(source, R.id.rl_aftersale, "method 'onClick'");
    rlAftersaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupons, "method 'onClick'");
    rlCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collection, "method 'onClick'");
    rlCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onClick'");
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUser = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvStore = null;
    target.tvLogin = null;

    // Removing the listeners stops them from calling into the fragment after the bindings are
    // cleared.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rlAftersaleView.setOnClickListener(null);
    rlAftersaleView = null;
    rlCouponsView.setOnClickListener(null);
    rlCouponsView = null;
    rlCollectionView.setOnClickListener(null);
    rlCollectionView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
  }
}
