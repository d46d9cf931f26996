/*
 * Finds the fragment's two views in the root view it is given and stores them in the fragment's
 * fields. unbind clears them. Unlike the activity binder, there is only the two-argument
 * constructor, so the caller must pass the fragment's inflated root view.
 */
package com.jz.community.moduleshopping.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or is of another view type.
    target.couponListRv = Utils.findRequiredViewAsType(source, R.id.coupon_list_rv, "field 'couponListRv'", RecyclerView.class);
    target.couponListRefresh = Utils.findRequiredViewAsType(source, R.id.coupon_list_refresh, "field 'couponListRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponListRv = null;
    target.couponListRefresh = null;
  }
}
