/*
 * Connects IntegralHomeActivity's annotated fields and click methods to its layout. The
 * constructor looks up each bound id under the source view and assigns it to the matching field.
 * For the three click methods it installs debouncing listeners and keeps the clicked views. unbind
 * later clears every field and removes those listeners. Calling unbind a second time throws,
 * because the target reference is cleared on the first call.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.integralGoods.ui.view.WrapContentHeightViewPager;

public class IntegralHomeActivity_ViewBinding implements Unbinder {
  private IntegralHomeActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners it attached.
   */
  private View integralPointLayoutView;

  private View integralSignIvView;

  private View integralBtnView;

  @UiThread
  public IntegralHomeActivity_ViewBinding(IntegralHomeActivity target) {
    // The window's decor view is used as the lookup root, so the layout must already be set. Each
    // required lookup fails if its view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralHomeActivity_ViewBinding(final IntegralHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup both finds and casts the view. The quoted text names the field so a missing or
    // mistyped view can be reported clearly.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.integralTabLayout = Utils.findRequiredViewAsType(source, R.id.integral_tab_layout, "field 'integralTabLayout'", SlidingTabLayout.class);
    target.integralViewpager = Utils.findRequiredViewAsType(source, R.id.integral_viewpager, "field 'integralViewpager'", WrapContentHeightViewPager.class);
    target.integralCouponRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_coupon_recyclerView, "field 'integralCouponRecyclerView'", RecyclerView.class);
    target.integralPointIv = Utils.findRequiredViewAsType(source, R.id.integral_point_iv, "field 'integralPointIv'", ImageView.class);
    target.usablePointNameTv = Utils.findRequiredViewAsType(source, R.id.usable_point_name_tv, "field 'usablePointNameTv'", TextView.class);
    target.usablePointTv = Utils.findRequiredViewAsType(source, R.id.usable_point_tv, "field 'usablePointTv'", TextView.class);
    // integral_point_layout is both a bound field and a click target, so it is found once, cast
    // for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.integral_point_layout, "field 'integralPointLayout' and method 'integralPointLayoutClick'");
    target.integralPointLayout = Utils.castView(view, R.id.integral_point_layout, "field 'integralPointLayout'", RelativeLayout.class);
    integralPointLayoutView = view;
    // The debouncing listener ignores taps that arrive in quick succession and forwards the rest
    // to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.integralPointLayoutClick();
      }
    });
    target.integralCouponHistoryTv = Utils.findRequiredViewAsType(source, R.id.integral_coupon_history_tv, "field 'integralCouponHistoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.integral_sign_iv, "field 'integralSignIv' and method 'integralSignIvClick'");
    target.integralSignIv = Utils.castView(view, R.id.integral_sign_iv, "field 'integralSignIv'", ImageView.class);
    integralSignIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.integralSignIvClick();
      }
    });
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.integralGoodsMoreLayout = Utils.findRequiredViewAsType(source, R.id.integral_goods_more_layout, "field 'integralGoodsMoreLayout'", LinearLayout.class);
    target.integralExchangeCouponLayout = Utils.findRequiredViewAsType(source, R.id.integral_exchange_coupon_layout, "field 'integralExchangeCouponLayout'", LinearLayout.class);
    target.integral_NestedScrollView = Utils.findRequiredViewAsType(source, R.id.integral_NestedScrollView, "field 'integral_NestedScrollView'", ScrollView.class);
    // integral_btn has no field in the activity; it is looked up only to route its clicks to
    // integralGoodsMoreLayoutClick.
    view = Utils.findRequiredView(source, R.id.integral_btn, "method 'integralGoodsMoreLayoutClick'");
    integralBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.integralGoodsMoreLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralHomeActivity target = this.target;
    // Clearing target before the rest of the teardown is what makes any second unbind fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after unbinding.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleToolbar = null;
    target.integralTabLayout = null;
    target.integralViewpager = null;
    target.integralCouponRecyclerView = null;
    target.integralPointIv = null;
    target.usablePointNameTv = null;
    target.usablePointTv = null;
    target.integralPointLayout = null;
    target.integralCouponHistoryTv = null;
    target.integralSignIv = null;
    target.titleRightIv = null;
    target.integralGoodsMoreLayout = null;
    target.integralExchangeCouponLayout = null;
    target.integral_NestedScrollView = null;

    // Removing the listeners drops the views' references back to the target through the anonymous
    // click handlers.
    integralPointLayoutView.setOnClickListener(null);
    integralPointLayoutView = null;
    integralSignIvView.setOnClickListener(null);
    integralSignIvView = null;
    integralBtnView.setOnClickListener(null);
    integralBtnView = null;
  }
}
