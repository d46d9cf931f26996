/*
 * Binds the fragment's list and refresh layout fields to views found by id in the given source
 * view, and sets them back to null in unbind.
 */
package com.jz.community.modulemine.capitalflow.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalFlowListFragment_ViewBinding implements Unbinder {
  private CapitalFlowListFragment target;

  @UiThread
  public CapitalFlowListFragment_ViewBinding(CapitalFlowListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or belongs to a view of another class.
    target.capitalFlowListView = Utils.findRequiredViewAsType(source, R.id.capital_flow_list, "field 'capitalFlowListView'", RecyclerView.class);
    target.capitalFlowRefresh = Utils.findRequiredViewAsType(source, R.id.capital_flow_refresh, "field 'capitalFlowRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapitalFlowListFragment target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capitalFlowListView = null;
    target.capitalFlowRefresh = null;
  }
}
