/*
 * Fills OrderEvaluatedActivity's toolbar and pager fields from the views in its window, and
 * empties them again on unbind. The shorter constructor finds the window's decor view and
 * delegates to the longer one, which does both lookups. A second unbind is refused with an
 * exception.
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

public class OrderEvaluatedActivity_ViewBinding implements Unbinder {
  private OrderEvaluatedActivity target;

  @UiThread
  public OrderEvaluatedActivity_ViewBinding(OrderEvaluatedActivity target) {
    // Searches the whole window, so the activity's layout must be in place before this binding is
    // made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluatedActivity_ViewBinding(OrderEvaluatedActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view is
    // not of the expected type.
    target.orderHomeToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'orderHomeToolbar'", Toolbar.class);
    target.orderHomeViewpager = Utils.findRequiredViewAsType(source, R.id.order_home_viewpager, "field 'orderHomeViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluatedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, a repeated unbind hits the null check instead of clearing
    // the fields twice.
    this.target = null;

    target.orderHomeToolbar = null;
    target.orderHomeViewpager = null;
  }
}
