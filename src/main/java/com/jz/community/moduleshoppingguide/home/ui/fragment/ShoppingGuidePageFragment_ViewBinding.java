/*
 * Connects the fragment's two view fields to views in its layout. The constructor looks up each id
 * in the source view and assigns it, and unbind clears the fields again.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingGuidePageFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private ShoppingGuidePageFragment target;

  @UiThread
  public ShoppingGuidePageFragment_ViewBinding(ShoppingGuidePageFragment target, View source) {
    this.target = target;

    // The lookup is required: a missing id or wrong view type fails here instead of leaving a null
    // field.
    target.rvShoppingGuide = Utils.findRequiredViewAsType(source, R.id.rv_shopping_guide, "field 'rvShoppingGuide'", RecyclerView.class);
    target.shoppingGuideRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_guide_refresh, "field 'shoppingGuideRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingGuidePageFragment target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShoppingGuide = null;
    target.shoppingGuideRefresh = null;
  }
}
