/*
 * Links OrderReceivingActivity's toolbar and pager fields to views in its window, and later clears
 * them. The constructor taking only the activity uses the window's decor view as the search root
 * and calls the one taking both, which fills the two fields. A second call to unbind throws.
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

public class OrderReceivingActivity_ViewBinding implements Unbinder {
  private OrderReceivingActivity target;

  @UiThread
  public OrderReceivingActivity_ViewBinding(OrderReceivingActivity target) {
    // Because it searches from the decor view, this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderReceivingActivity_ViewBinding(OrderReceivingActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is absent or the view is not the
    // expected type.
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderReceivingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any repeated unbind into the exception above rather than a second
    // clear.
    this.target = null;

    target.orderHomeToolbar = null;
    target.orderHomeViewpager = null;
  }
}
