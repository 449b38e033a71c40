/*
 * Binds the ClassifyFragment list view from its inflated layout and later clears that reference.
 * unbind may run only once: it nulls target, so a second call throws.
 */
package com.yx.Pharmacy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Looks up lv_classify in source and casts it to ListView, failing at bind time if the layout
    // lacks that view.
    target.lvClassify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lvClassify'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvClassify = null;
  }
}
