/*
 * Binds OrderPaymentActivity's toolbar and pager fields to views found in its window, and clears
 * them in unbind. The one-argument constructor derives the root from the window's decor view and
 * defers to the two-argument one. unbind works a single time.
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

public class OrderPaymentActivity_ViewBinding implements Unbinder {
  private OrderPaymentActivity target;

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target) {
    // Requires the activity's content view to be set already, because the search starts at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaymentActivity_ViewBinding(OrderPaymentActivity target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or has a different type; the message names the
    // field.
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind call is stopped by the check above.
    this.target = null;

    target.orderHomeToolbar = null;
    target.orderHomeViewpager = null;
  }
}
