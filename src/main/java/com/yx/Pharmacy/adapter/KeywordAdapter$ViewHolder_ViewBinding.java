/*
 * Binds KeywordAdapter.ViewHolder's tvKeyword field to R.id.tv_keyword in a row view and clears it
 * on unbind. ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding.
 */
package com.yx.Pharmacy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yx.Pharmacy.R;

public class KeywordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeywordAdapter.ViewHolder target;

  @UiThread
  public KeywordAdapter$ViewHolder_ViewBinding(KeywordAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or non-TextView tv_keyword throws IllegalStateException.
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeywordAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKeyword = null;
  }
}
