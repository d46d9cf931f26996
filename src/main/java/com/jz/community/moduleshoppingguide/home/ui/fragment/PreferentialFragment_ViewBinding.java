/*
 * Puts a PreferentialFragment's list and its refresh layout, found in an inflated root view, into
 * the fragment's fields, failing if either id is missing or has the wrong type, and nulls both
 * fields on unbind.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PreferentialFragment_ViewBinding implements Unbinder {
  private PreferentialFragment target;

  @UiThread
  public PreferentialFragment_ViewBinding(PreferentialFragment target, View source) {
    this.target = target;

    target.rvPreferential = Utils.findRequiredViewAsType(source, R.id.rv_preferential, "field 'rvPreferential'", RecyclerView.class);
    target.preferentialRefresh = Utils.findRequiredViewAsType(source, R.id.preferential_refresh, "field 'preferentialRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferentialFragment target = this.target;
    // The reference is cleared just below, so unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPreferential = null;
    target.preferentialRefresh = null;
  }
}
