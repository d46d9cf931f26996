/*
 * Assigns OrderCouponActivity's toolbar, coupon RecyclerView and use_coupon_layout fields from
 * views looked up by id, and nulls them again on unbind. The one-argument constructor searches the
 * activity window's decor view, so the content view must already be set when it runs.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class OrderCouponActivity_ViewBinding implements Unbinder {
  private OrderCouponActivity target;

  @UiThread
  public OrderCouponActivity_ViewBinding(OrderCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCouponActivity_ViewBinding(OrderCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated type, so a layout
    // change surfaces as soon as binding runs.
    target.odCouponToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'odCouponToolbar'", Toolbar.class);
    target.odCouponRv = Utils.findRequiredViewAsType(source, R.id.od_coupon_rv, "field 'odCouponRv'", RecyclerView.class);
    target.use_coupon_layout = Utils.findRequiredViewAsType(source, R.id.use_coupon_layout, "field 'use_coupon_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponActivity target = this.target;
    // Clearing target first makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.odCouponToolbar = null;
    target.odCouponRv = null;
    target.use_coupon_layout = null;
  }
}
