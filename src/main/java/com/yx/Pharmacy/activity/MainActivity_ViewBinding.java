/*
 * Finds MainActivity's page container and five menu entries in a view tree and writes them into
 * the activity's fields. Each entry is an icon, a label and a clickable row. A click on any row
 * goes to the activity's onClick with the clicked view, so one method serves all five rows by
 * branching on the view. The fields stay usable from the end of the constructor until unbind,
 * which clears them, detaches the five listeners and may run only once.
 */
package com.yx.Pharmacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MainActivity target;

  /**
   * Private copies of the five rows. They are needed because unbind nulls the activity's rlMenu
   * fields before it detaches the listeners, and it still needs each row at that point.
   */
  private View rlMenu1View;

  private View rlMenu2View;

  private View rlMenu3View;

  private View rlMenu4View;

  private View rlMenu5View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another type, so a layout missing any of these ids fails here.
    target.flPage = Utils.findRequiredViewAsType(source, R.id.fl_page, "field 'flPage'", FrameLayout.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
    target.tvMenu1 = Utils.findRequiredViewAsType(source, R.id.tv_menu1, "field 'tvMenu1'", TextView.class);
    // The row is found once as a plain View, and that same instance becomes the typed field, gets
    // the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_menu1, "field 'rlMenu1' and method 'onClick'");
    target.rlMenu1 = Utils.castView(view, R.id.rl_menu1, "field 'rlMenu1'", RelativeLayout.class);
    rlMenu1View = view;
    // DebouncingOnClickListener ignores a click that arrives in the same frame as the one before,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu2, "field 'rlMenu2' and method 'onClick'");
    target.rlMenu2 = Utils.castView(view, R.id.rl_menu2, "field 'rlMenu2'", RelativeLayout.class);
    rlMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
    target.tvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu3, "field 'tvMenu3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu3, "field 'rlMenu3' and method 'onClick'");
    target.rlMenu3 = Utils.castView(view, R.id.rl_menu3, "field 'rlMenu3'", RelativeLayout.class);
    rlMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMenu4 = Utils.findRequiredViewAsType(source, R.id.iv_menu4, "field 'ivMenu4'", ImageView.class);
    target.tvMenu4 = Utils.findRequiredViewAsType(source, R.id.tv_menu4, "field 'tvMenu4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu4, "field 'rlMenu4' and method 'onClick'");
    target.rlMenu4 = Utils.castView(view, R.id.rl_menu4, "field 'rlMenu4'", RelativeLayout.class);
    rlMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMenu5 = Utils.findRequiredViewAsType(source, R.id.iv_menu5, "field 'ivMenu5'", ImageView.class);
    target.tvMenu5 = Utils.findRequiredViewAsType(source, R.id.tv_menu5, "field 'tvMenu5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_menu5, "field 'rlMenu5' and method 'onClick'");
    target.rlMenu5 = Utils.castView(view, R.id.rl_menu5, "field 'rlMenu5'", RelativeLayout.class);
    rlMenu5View = view;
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
    MainActivity target = this.target;
    // A second call throws instead of doing nothing, because this.target is cleared before any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPage = null;
    target.ivMenu1 = null;
    target.tvMenu1 = null;
    target.rlMenu1 = null;
    target.ivMenu2 = null;
    target.tvMenu2 = null;
    target.rlMenu2 = null;
    target.ivMenu3 = null;
    target.tvMenu3 = null;
    target.rlMenu3 = null;
    target.ivMenu4 = null;
    target.tvMenu4 = null;
    target.rlMenu4 = null;
    target.ivMenu5 = null;
    target.tvMenu5 = null;
    target.rlMenu5 = null;

    // Removing the listener drops the anonymous class that holds the activity, so a row that
    // outlives the activity no longer keeps it reachable.
    rlMenu1View.setOnClickListener(null);
    rlMenu1View = null;
    rlMenu2View.setOnClickListener(null);
    rlMenu2View = null;
    rlMenu3View.setOnClickListener(null);
    rlMenu3View = null;
    rlMenu4View.setOnClickListener(null);
    rlMenu4View = null;
    rlMenu5View.setOnClickListener(null);
    rlMenu5View = null;
  }
}
