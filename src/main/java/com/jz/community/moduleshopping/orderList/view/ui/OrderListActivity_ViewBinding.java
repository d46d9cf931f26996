/*
 * Connects OrderListActivity's four bound views to views in its window, and later releases them.
 * The four views are the toolbar, the advice image, the tab strip and the pager. Both constructors
 * end in the same four lookups; the one-argument form uses the window's decor view as the root.
 * unbind nulls all four fields and may be called only once.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // All four views must already be in the window when the binding is created, since the lookup
    // starts at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or of another type. A layout lacking the tab strip
    // or advice image therefore fails here, not later in initView or getAdvice.
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.order_home_advice_img = Utils.findRequiredViewAsType(source, R.id.order_home_advice_img, "field 'order_home_advice_img'", ImageView.class);
    target.orderHomeTab = Utils.findRequiredViewAsType(source, R.id.order_home_tab, "field 'orderHomeTab'", SlidingTabLayout.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above reject any repeated call.
    this.target = null;

    target.orderHomeToolbar = null;
    target.order_home_advice_img = null;
    target.orderHomeTab = null;
    // After this the activity keeps no reference to any of the four views.
    target.orderHomeViewpager = null;
  }
}
