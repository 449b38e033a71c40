/*
 * Binds the list and its pull-to-refresh layout into an AfterSaleOrderFragment, and sets both to
 * null on unbind; the fragment checks lvList for null to tell that its view is gone.
 */
package com.yx.Pharmacy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;
import com.yx.Pharmacy.pull.PullToRefreshLayout;
import com.yx.Pharmacy.pull.PullableListView;

public class AfterSaleOrderFragment_ViewBinding implements Unbinder {
  private AfterSaleOrderFragment target;

  @UiThread
  public AfterSaleOrderFragment_ViewBinding(AfterSaleOrderFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view there is of another type.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", PullableListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleOrderFragment target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.refreshView = null;
  }
}
