/*
 * Binds the activity's cart ViewPager by id and clears it again on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // A required binding: if the layout has no cart_viewpager, ButterKnife throws
    // IllegalStateException here.
    target.cartViewpager = Utils.findRequiredViewAsType(source, R.id.cart_viewpager, "field 'cartViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartViewpager = null;
  }
}
