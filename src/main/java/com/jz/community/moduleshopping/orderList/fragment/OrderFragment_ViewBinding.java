/*
 * Connects OrderFragment's four view fields to the views found in source by ID, and clears them
 * again on unbind.
 */
package com.jz.community.moduleshopping.orderList.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the ID or the view is not of the given type, and the
    // message names the field.
    target.orderHomeTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'orderHomeTitle'", TextView.class);
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.orderHomeTab = Utils.findRequiredViewAsType(source, R.id.order_home_tab, "field 'orderHomeTab'", SlidingTabLayout.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second unbind throws because the first one set target to null. Clearing target before the
    // fields marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderHomeTitle = null;
    target.orderHomeToolbar = null;
    target.orderHomeTab = null;
    target.orderHomeViewpager = null;
  }
}
