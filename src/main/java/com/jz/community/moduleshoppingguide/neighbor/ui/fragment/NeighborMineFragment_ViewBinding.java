/*
 * Binds NeighborMineFragment's list and refresh views by id. Each view must exist in the layout
 * with the expected type, or binding throws. unbind clears both fields and can run only once.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborMineFragment_ViewBinding implements Unbinder {
  private NeighborMineFragment target;

  @UiThread
  public NeighborMineFragment_ViewBinding(NeighborMineFragment target, View source) {
    this.target = target;

    target.cfDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_recyclerView, "field 'cfDynamicRecyclerView'", RecyclerView.class);
    target.cfDynamicRefresh = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_refresh, "field 'cfDynamicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborMineFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cfDynamicRecyclerView = null;
    target.cfDynamicRefresh = null;
  }
}
