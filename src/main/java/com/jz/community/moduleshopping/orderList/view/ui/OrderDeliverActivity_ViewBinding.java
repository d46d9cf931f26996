/*
 * Links OrderDeliverActivity's toolbar and pager fields to views in its window, and later clears
 * them. The one-argument constructor passes the window's decor view to the two-argument one, which
 * fills both fields. unbind may run only once, and afterwards both fields are null.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class OrderDeliverActivity_ViewBinding implements Unbinder {
  private OrderDeliverActivity target;

  @UiThread
  public OrderDeliverActivity_ViewBinding(OrderDeliverActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDeliverActivity_ViewBinding(OrderDeliverActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is of another type; the quoted field name is used
    // in that error.
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeliverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any second unbind call fail at the check
    // above.
    this.target = null;

    target.orderHomeToolbar = null;
    target.orderHomeViewpager = null;
  }
}
