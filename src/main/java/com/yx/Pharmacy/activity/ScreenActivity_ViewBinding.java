/*
 * Connects ScreenActivity's annotated fields to the views in its layout and sends taps on the
 * advert image, the skip label and the home button to the activity's `onClick`. The one-argument
 * constructor uses the window's decor view as the root in which views are found. `unbind` sets the
 * view fields back to null and removes the three click listeners it kept a reference to.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  /**
   * These three fields keep the clickable views so that unbind can later remove their listeners.
   */
  private View view2131231072;

  private View view2131231788;

  private View view2131231237;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the library's error if no view with this id exists in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onClick'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view2131231072 = view;
    // Uses ButterKnife's debouncing listener, which drops a tap that comes before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onClick'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The guide pager and page index are only bound and get no click listener.
    target.vpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'vpGuide'", ViewPager.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tohome, "field 'llTohome' and method 'onClick'");
    target.llTohome = Utils.castView(view, R.id.ll_tohome, "field 'llTohome'", LinearLayout.class);
    view2131231237 = view;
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
    ScreenActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScreen = null;
    target.tvSkip = null;
    target.vpGuide = null;
    target.llIndex = null;
    target.llTohome = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
  }
}
