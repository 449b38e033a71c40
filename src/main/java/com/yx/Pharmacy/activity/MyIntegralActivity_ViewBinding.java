/*
 * Finds MyIntegralActivity's views by id under a root view and stores them in the activity's
 * fields. Clicks on the back image and the rl_liwu layout are sent to the activity's onClick
 * through a debouncing listener. Those two clickable views are also kept here so unbind can detach
 * their listeners. unbind clears every bound field and can run only once; a second call throws.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;

public class MyIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private MyIntegralActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener.
   */
  private View view2131231032;

  private View view2131231449;

  @UiThread
  public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id, it fails at bind time with this message
    // naming the field, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'ivGoback' and method 'onClick'");
    target.ivGoback = Utils.castView(view, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
    view2131231032 = view;
    // The debouncing listener filters rapid repeat taps, then forwards the view to target.onClick,
    // which tells the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_instructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tv_instructions'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_liwu, "field 'rlLiwu' and method 'onClick'");
    target.rlLiwu = Utils.castView(view, R.id.rl_liwu, "field 'rlLiwu'", RelativeLayout.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullableListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralActivity target = this.target;
    // A second unbind fails here, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoback = null;
    target.tvNum = null;
    target.tv_title = null;
    target.tv_ts = null;
    target.tv_use = null;
    target.tv_instructions = null;
    target.tv_jf = null;
    target.rlLiwu = null;
    target.lvList = null;
    target.refreshView = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity; the view
    // fields are cleared afterwards.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
  }
}
