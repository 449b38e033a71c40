/*
 * Binds the views of a HomeFragment layout onto 26 fragment fields and sends clicks on seven of
 * them to the fragment's onClick. The constructor walks the layout in a fixed order. Plain views
 * are fetched with a type check, while clickable ones are fetched raw, cast, stored in a private
 * view field, and given a DebouncingOnClickListener. unbind reverses this: it nulls all 26 fields,
 * then detaches and forgets the seven listeners. A second unbind call is rejected.
 */
package com.yx.Pharmacy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.view.MyGridView;
import com.yx.Pharmacy.view.MyListView;
import com.yx.Pharmacy.view.VerticalViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; while it is null, any further unbind throws.
   */
  private HomeFragment target;

  /**
   * Each of these seven fields holds one clickable view, in the order the constructor binds them,
   * and exists only so unbind can remove that view's listener.
   */
  private View view2131231246;

  private View view2131231226;

  private View view2131231193;

  private View view2131231716;

  private View view2131231009;

  private View view2131231177;

  private View view2131231036;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if iv_topbg is absent or is not an ImageView, so a layout mismatch fails
    // here rather than at first use.
    target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_topbg, "field 'ivTopbg'", ImageView.class);
    // Clickable views are fetched untyped, then cast with castView. The same View object is kept
    // for unbind and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_vr, "field 'llVr' and method 'onClick'");
    target.llVr = Utils.castView(view, R.id.ll_vr, "field 'llVr'", LinearLayout.class);
    view2131231246 = view;
    // Every listener here forwards to the single target.onClick, and debouncing collapses rapid
    // repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'onClick'");
    target.llMsg = Utils.castView(view, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups proceed in source order. If one required view is missing, the constructor throws and
    // the fields after it stay unset.
    target.vpAdvertising = Utils.findRequiredViewAsType(source, R.id.vp_advertising, "field 'vpAdvertising'", ViewPager.class);
    target.ivMenubg = Utils.findRequiredViewAsType(source, R.id.iv_menubg, "field 'ivMenubg'", ImageView.class);
    target.gvMenu = Utils.findRequiredViewAsType(source, R.id.gv_menu, "field 'gvMenu'", MyGridView.class);
    target.ivKb = Utils.findRequiredViewAsType(source, R.id.iv_kb, "field 'ivKb'", ImageView.class);
    target.vpNotice = Utils.findRequiredViewAsType(source, R.id.vp_notice, "field 'vpNotice'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_adv1, "field 'ivAdv1' and method 'onClick'");
    target.ivAdv1 = Utils.castView(view, R.id.iv_adv1, "field 'ivAdv1'", ImageView.class);
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvAdv2 = Utils.findRequiredViewAsType(source, R.id.gv_adv2, "field 'gvAdv2'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.ll_killmore, "field 'llKillmore' and method 'onClick'");
    target.llKillmore = Utils.castView(view, R.id.ll_killmore, "field 'llKillmore'", LinearLayout.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvKill = Utils.findRequiredViewAsType(source, R.id.lv_kill, "field 'lvKill'", MyListView.class);
    target.lvStore = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lvStore'", MyListView.class);
    target.gvHot = Utils.findRequiredViewAsType(source, R.id.gv_hot, "field 'gvHot'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_hotmore, "field 'ivHotmore' and method 'onClick'");
    target.ivHotmore = Utils.castView(view, R.id.iv_hotmore, "field 'ivHotmore'", ImageView.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSys = Utils.findRequiredViewAsType(source, R.id.iv_sys, "field 'ivSys'", ImageView.class);
    target.ivTz = Utils.findRequiredViewAsType(source, R.id.iv_tz, "field 'ivTz'", ImageView.class);
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
    // vG is looked up without a class, so any view type with id v_g is accepted.
    target.vG = Utils.findRequiredView(source, R.id.v_g, "field 'vG'");
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.rlTt = Utils.findRequiredViewAsType(source, R.id.rl_tt, "field 'rlTt'", RelativeLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.rlMrbq = Utils.findRequiredViewAsType(source, R.id.rl_mrbq, "field 'rlMrbq'", RelativeLayout.class);
    // ll_snapup is the last of the 26 fields; unbind must null exactly this same set.
    target.ll_snapup = Utils.findRequiredViewAsType(source, R.id.ll_snapup, "field 'll_snapup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Capturing target in a local before nulling this.target lets the clearing below proceed while
    // a repeat call still fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to the layout's views once
    // the layout is discarded.
    target.ivTopbg = null;
    target.llVr = null;
    target.llSearch = null;
    target.llMsg = null;
    target.vpAdvertising = null;
    target.ivMenubg = null;
    target.gvMenu = null;
    target.ivKb = null;
    target.vpNotice = null;
    target.tvMore = null;
    target.ivAdv1 = null;
    target.gvAdv2 = null;
    target.llKillmore = null;
    target.lvKill = null;
    target.lvStore = null;
    target.gvHot = null;
    target.ivHotmore = null;
    target.ivSys = null;
    target.ivTz = null;
    target.rvIndex = null;
    target.vG = null;
    target.refreshView = null;
    target.rlTt = null;
    target.rlBanner = null;
    target.rlMrbq = null;
    target.ll_snapup = null;

    // Listeners are cleared after the fields. Each anonymous listener holds target, so removing it
    // cuts the view's path back to the fragment.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
