/*
 * Fills IntegralExchangeActivity's toolbar, tab bar and ViewPager fields from the window's decor
 * view or from a given root. A lookup fails with an exception naming the field when an id is
 * missing or the view has the wrong type, and unbind clears all three fields.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.modulemine.R;

public class IntegralExchangeActivity_ViewBinding implements Unbinder {
  private IntegralExchangeActivity target;

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
    // The views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolBar'", Toolbar.class);
    target.integral_exchange_tab = Utils.findRequiredViewAsType(source, R.id.integral_exchange_tab, "field 'integral_exchange_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.integral_exchange_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolBar = null;
    target.integral_exchange_tab = null;
    target.viewPager = null;
  }
}
