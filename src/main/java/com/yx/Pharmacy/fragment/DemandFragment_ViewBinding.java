/*
 * Binds the views of a DemandFragment layout onto the fragment's fields and sends clicks on three
 * of them to the fragment's onClick. The constructor looks up each view by id in source and stores
 * it on target. The three clickable views also get a DebouncingOnClickListener and are kept in
 * private fields. unbind later nulls every bound field and detaches those listeners, so it needs
 * the constructor to have run and may succeed only once.
 */
package com.yx.Pharmacy.fragment;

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
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;

public class DemandFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DemandFragment target;

  /**
   * Kept only so unbind can detach this view's click listener; the next two view fields serve the
   * same purpose for their own views.
   */
  private View view2131231141;

  private View view2131231799;

  private View view2131231618;

  @UiThread
  public DemandFragment_ViewBinding(final DemandFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullableListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.ivAllpick = Utils.findRequiredViewAsType(source, R.id.iv_allpick, "field 'ivAllpick'", ImageView.class);
    // The raw View is fetched first because it is needed three times: cast into the typed field,
    // stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_allpick, "field 'llAllpick' and method 'onClick'");
    target.llAllpick = Utils.castView(view, R.id.ll_allpick, "field 'llAllpick'", LinearLayout.class);
    view2131231141 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a double tap reaches
    // onClick once; all three listeners call the same target.onClick, which must tell views apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131231799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandFragment target = this.target;
    // Failing here stops a second call from reaching setOnClickListener on the view fields, which
    // are already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.refreshView = null;
    target.ivAllpick = null;
    target.llAllpick = null;
    target.tvSubmit = null;
    target.tvCancle = null;
    target.rlBtn = null;
    target.ll_null = null;

    // Each anonymous listener captures target, so clearing it drops the view's reference to the
    // fragment.
    view2131231141.setOnClickListener(null);
    view2131231141 = null;
    view2131231799.setOnClickListener(null);
    view2131231799 = null;
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
  }
}
