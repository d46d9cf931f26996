/*
 * Connects OrderListFragment's list and refresh-layout fields to views found in source by ID. It
 * throws if either view is missing or of the wrong type.
 */
package com.jz.community.moduleshopping.orderList.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  @UiThread
  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.fragmentOrderList = Utils.findRequiredViewAsType(source, R.id.fragment_order_list, "field 'fragmentOrderList'", RecyclerView.class);
    target.fragmentOrderRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_order_refresh, "field 'fragmentOrderRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target. The fields are then nulled, so
    // the fragment holds no views after release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentOrderList = null;
    target.fragmentOrderRefresh = null;
  }
}
