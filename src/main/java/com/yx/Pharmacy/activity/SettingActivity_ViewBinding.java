/*
 * Binds SettingActivity's four TextView fields and attaches debounced click listeners to eight
 * views, all calling the activity's click(View) with the clicked view. The clickable views are not
 * fields of the activity; this class holds them only so that unbind can remove their listeners.
 * All binding happens in the constructor. unbind clears the four fields and the eight listeners,
 * and throws if it is called a second time.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

/** 2131231482 is rl_version, pinned by res/values/public.xml. */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View rlBackView;
  private View rlCleanCacheView;
  private View rlSecretView;
  private View rlServiceView;
  private View rlEvaluationView;
  private View rlAboutView;
  private View tvLoginOutView;
  /**
   * Named after a resource id instead of a view name, unlike its neighbours, but assigned and
   * cleared the same way.
   */
  private View view2131231482;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or its view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_versioncode = Utils.findRequiredViewAsType(source, R.id.tv_versioncode, "field 'tv_versioncode'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    // The clickable views are looked up without a cast, because only their listener is needed.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'click'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The passed view is the only thing that differs between these eight calls.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean_cache, "method 'click'");
    rlCleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_secret, "method 'click'");
    rlSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'click'");
    rlServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluation, "method 'click'");
    rlEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'click'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'click'");
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound last and kept in view2131231482, and unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'click'");
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_cache = null;
    target.tv_versioncode = null;
    target.tv_more = null;

    // Each listener captures target, so detaching them leaves no reference from these views back
    // to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCleanCacheView.setOnClickListener(null);
    rlCleanCacheView = null;
    rlSecretView.setOnClickListener(null);
    rlSecretView = null;
    rlServiceView.setOnClickListener(null);
    rlServiceView = null;
    rlEvaluationView.setOnClickListener(null);
    rlEvaluationView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
  }
}
