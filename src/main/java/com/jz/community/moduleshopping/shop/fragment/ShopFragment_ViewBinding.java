/*
 * ButterKnife binding for ShopFragment: the constructor finds the two required views in the source
 * view and assigns them to the fragment, failing if either one is missing or of the wrong type,
 * while unbind clears them.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  @UiThread
  public ShopFragment_ViewBinding(ShopFragment target, View source) {
    this.target = target;

    target.mRecyclerData = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'mRecyclerData'", RecyclerView.class);
    target.mNestScoreView = Utils.findRequiredViewAsType(source, R.id.nestScoreView, "field 'mNestScoreView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // Nulling the target first makes a second unbind call throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerData = null;
    target.mNestScoreView = null;
  }
}
