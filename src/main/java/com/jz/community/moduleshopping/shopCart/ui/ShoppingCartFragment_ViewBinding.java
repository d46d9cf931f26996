/*
 * Connects the cart fragment's views to its fields and routes four clickable views to fragment
 * handlers. cart_delete_goods goes to onDeleteGoods, shop_cart_check to onChangeGoodsCheckBox,
 * cart_self_choose_ll to onChangeGoodsChooseClick and cart_self_pay_ll to onGoodsBalance. Every
 * lookup is optional, so if the layout lacks an id, that field stays null and no listener is
 * installed. The clickable views are also kept in fields, so unbind can detach their listeners
 * after it clears the fragment's fields.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Held only so unbind can remove the click listener; it stays null when the layout has no
   * cart_delete_goods.
   */
  private View cartDeleteGoodsView;

  private View shopCartCheckView;

  private View cartSelfChooseLlView;

  private View cartSelfPayLlView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findViewById may return null; castView then gives null, and the listener step below is
    // skipped.
    view = source.findViewById(R.id.cart_delete_goods);
    target.cartDeleteGoods = Utils.castView(view, R.id.cart_delete_goods, "field 'cartDeleteGoods'", ImageView.class);
    if (view != null) {
      cartDeleteGoodsView = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // so a fast double tap runs onDeleteGoods once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeleteGoods();
        }
      });
    }
    // Optional lookup: a missing id leaves the field null instead of throwing, so fragment code
    // must null-check these views.
    target.cartHomeToolbar = Utils.findOptionalViewAsType(source, R.id.cart_home_toolbar, "field 'cartHomeToolbar'", Toolbar.class);
    target.cartTitle = Utils.findOptionalViewAsType(source, R.id.cart_title, "field 'cartTitle'", TextView.class);
    target.cartRecyclerview = Utils.findOptionalViewAsType(source, R.id.cart_recyclerview, "field 'cartRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.cart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = source.findViewById(R.id.shop_cart_check);
    // The checkbox gets a click listener, not a checked-change listener, so only user taps reach
    // onChangeGoodsCheckBox; calls to setChecked made in code do not.
    target.shopCartCheck = Utils.castView(view, R.id.shop_cart_check, "field 'shopCartCheck'", CheckBox.class);
    if (view != null) {
      shopCartCheckView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeGoodsCheckBox();
        }
      });
    }
    view = source.findViewById(R.id.cart_self_choose_ll);
    target.cartSelfChooseLl = Utils.castView(view, R.id.cart_self_choose_ll, "field 'cartSelfChooseLl'", LinearLayout.class);
    if (view != null) {
      cartSelfChooseLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onChangeGoodsChooseClick();
        }
      });
    }
    // cartSelfPrice and cartSelfPayNum are display-only and are bound without listeners.
    target.cartSelfPrice = Utils.findOptionalViewAsType(source, R.id.cart_self_price, "field 'cartSelfPrice'", TextView.class);
    target.cartSelfPayNum = Utils.findOptionalViewAsType(source, R.id.cart_self_pay_num, "field 'cartSelfPayNum'", TextView.class);
    view = source.findViewById(R.id.cart_self_pay_ll);
    // cart_self_pay_ll is the only view in this binding that triggers onGoodsBalance.
    target.cartSelfPayLl = Utils.castView(view, R.id.cart_self_pay_ll, "field 'cartSelfPayLl'", LinearLayout.class);
    if (view != null) {
      cartSelfPayLlView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGoodsBalance();
        }
      });
    }
    // The remaining views are layout containers and labels, bound without listeners.
    target.cartSelfBotLl = Utils.findOptionalViewAsType(source, R.id.cart_self_bot_ll, "field 'cartSelfBotLl'", LinearLayout.class);
    target.shopCartLayout = Utils.findOptionalViewAsType(source, R.id.shop_cart_layout, "field 'shopCartLayout'", RelativeLayout.class);
    target.cartActivityStateTv = Utils.findOptionalViewAsType(source, R.id.cart_activity_state_tv, "field 'cartActivityStateTv'", TextView.class);
    target.cartActivityCouponTv = Utils.findOptionalViewAsType(source, R.id.cart_activity_coupon_tv, "field 'cartActivityCouponTv'", TextView.class);
    target.cartTipsBtn = Utils.findOptionalViewAsType(source, R.id.cart_tips_btn, "field 'cartTipsBtn'", TextView.class);
    target.cartCollectBillsTopLayout = Utils.findOptionalViewAsType(source, R.id.cart_collect_bills_top_layout, "field 'cartCollectBillsTopLayout'", LinearLayout.class);
    target.cartCollectBillsLayout = Utils.findOptionalViewAsType(source, R.id.cart_collect_bills_layout, "field 'cartCollectBillsLayout'", LinearLayout.class);
    target.cartTipsLayout = Utils.findOptionalViewAsType(source, R.id.cart_tips_layout, "field 'cartTipsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what lets the check above reject a second unbind.
    this.target = null;

    target.cartDeleteGoods = null;
    target.cartHomeToolbar = null;
    target.cartTitle = null;
    target.cartRecyclerview = null;
    target.refreshLayout = null;
    target.shopCartCheck = null;
    target.cartSelfChooseLl = null;
    target.cartSelfPrice = null;
    target.cartSelfPayNum = null;
    target.cartSelfPayLl = null;
    target.cartSelfBotLl = null;
    target.shopCartLayout = null;
    target.cartActivityStateTv = null;
    target.cartActivityCouponTv = null;
    target.cartTipsBtn = null;
    target.cartCollectBillsTopLayout = null;
    target.cartCollectBillsLayout = null;
    target.cartTipsLayout = null;

    // Listeners are detached so the views stop holding the fragment through the anonymous
    // listeners; views that were absent from the layout were never stored and are skipped.
    if (cartDeleteGoodsView != null) {
      cartDeleteGoodsView.setOnClickListener(null);
      cartDeleteGoodsView = null;
    }
    if (shopCartCheckView != null) {
      shopCartCheckView.setOnClickListener(null);
      shopCartCheckView = null;
    }
    if (cartSelfChooseLlView != null) {
      cartSelfChooseLlView.setOnClickListener(null);
      cartSelfChooseLlView = null;
    }
    if (cartSelfPayLlView != null) {
      cartSelfPayLlView.setOnClickListener(null);
      cartSelfPayLlView = null;
    }
  }
}
