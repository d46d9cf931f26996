/*
 * Looks up each view the CouponListActivity fields need by its resource id and stores it in the
 * activity's package-visible fields. unbind clears those fields again. The two steps are meant to
 * pair, one binding and one unbind for each binder instance.
 */
package com.jz.community.moduleshopping.coupon.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target) {
    // The one-argument form searches from the window's decor view, so a view can be found anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponListActivity_ViewBinding(CouponListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and puts
    // the quoted field name in that error.
    target.couponListBack = Utils.findRequiredViewAsType(source, R.id.coupon_list_back, "field 'couponListBack'", ImageView.class);
    target.couponListTitle = Utils.findRequiredViewAsType(source, R.id.coupon_list_title, "field 'couponListTitle'", TextView.class);
    target.couponListFind = Utils.findRequiredViewAsType(source, R.id.coupon_list_find, "field 'couponListFind'", TextView.class);
    target.couponListToolbar = Utils.findRequiredViewAsType(source, R.id.coupon_list_toolbar, "field 'couponListToolbar'", Toolbar.class);
    target.couponListTab = Utils.findRequiredViewAsType(source, R.id.coupon_list_tab, "field 'couponListTab'", SlidingTabLayout.class);
    target.couponListVp = Utils.findRequiredViewAsType(source, R.id.coupon_list_vp, "field 'couponListVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity holds no references to these views once it is
    // unbound.
    target.couponListBack = null;
    target.couponListTitle = null;
    target.couponListFind = null;
    target.couponListToolbar = null;
    target.couponListTab = null;
    target.couponListVp = null;
  }
}
