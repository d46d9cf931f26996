/*
 * Binds the order-detail screen's views to fields of OriginOrderDetailActivity and forwards clicks
 * on six views to its handler methods. The constructor resolves every view by resource id under a
 * root view, assigns it to the activity field of the matching type, and attaches debounced
 * listeners that call the activity back. The views that got listeners are also stored here, so
 * unbind can null every activity field it set and detach each listener. A binding instance is
 * single-use: unbind throws once it has already run.
 */
package com.jz.community.moduleorigin.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OriginOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; unbind nulls it, and null here marks the binding as already cleared.
   */
  private OriginOrderDetailActivity target;

  /**
   * Views carrying click listeners, kept so unbind can detach them; the service and shop-name
   * layouts are referenced only here because the activity has no field for them.
   */
  private View orderPickCodeView;

  private View orderConfirmPickView;

  private View cancelOrderView;

  private View orderGoPlayView;

  private View originOrderServiceView;

  private View shopNameView;

  @UiThread
  public OriginOrderDetailActivity_ViewBinding(OriginOrderDetailActivity target) {
    // Searches the whole window through the decor view, so it assumes the activity's layout is
    // already set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginOrderDetailActivity_ViewBinding(final OriginOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws IllegalStateException quoting the field name if the id is
    // absent under source or the view is not an instance of the given class, so every id here must
    // exist in whatever layout source holds.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.orderTransactionStateTv = Utils.findRequiredViewAsType(source, R.id.order_transaction_state_tv, "field 'orderTransactionStateTv'", TextView.class);
    target.orderTransactionDesTv = Utils.findRequiredViewAsType(source, R.id.order_transaction_des_tv, "field 'orderTransactionDesTv'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.orderGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_goods_recyclerView, "field 'orderGoodsRecyclerView'", RecyclerView.class);
    target.shopCouponTv = Utils.findRequiredViewAsType(source, R.id.shop_coupon_tv, "field 'shopCouponTv'", TextView.class);
    target.shopCouponLayout = Utils.findRequiredViewAsType(source, R.id.shop_coupon_layout, "field 'shopCouponLayout'", LinearLayout.class);
    target.goodsFreightPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_freight_price_tv, "field 'goodsFreightPriceTv'", TextView.class);
    target.shopFreightLayout = Utils.findRequiredViewAsType(source, R.id.shop_freight_layout, "field 'shopFreightLayout'", LinearLayout.class);
    target.orderGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.order_goods_count_tv, "field 'orderGoodsCountTv'", TextView.class);
    target.orderPayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'orderPayPriceTv'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDayMonth = Utils.findRequiredViewAsType(source, R.id.tv_day_month, "field 'tvDayMonth'", TextView.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    // Typed as SmartRefreshLayout; the class passed here must match the view declared in the
    // layout, or the cast check throws.
    target.originOrderDetailRefresh = Utils.findRequiredViewAsType(source, R.id.origin_order_detail_refresh, "field 'originOrderDetailRefresh'", SmartRefreshLayout.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.usernamePhoneTv = Utils.findRequiredViewAsType(source, R.id.username_phone_tv, "field 'usernamePhoneTv'", TextView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'addressDetailTv'", TextView.class);
    target.orderStateItemLayout = Utils.findRequiredViewAsType(source, R.id.order_state_item_layout, "field 'orderStateItemLayout'", LinearLayout.class);
    target.orderWaitPaymentItemLayout = Utils.findRequiredViewAsType(source, R.id.order_wait_payment_item_layout, "field 'orderWaitPaymentItemLayout'", LinearLayout.class);
    target.orderPickCodeTv = Utils.findRequiredViewAsType(source, R.id.order_pick_code_tv, "field 'orderPickCodeTv'", TextView.class);
    // Fetched untyped first since the view serves both the orderPickCodeBtn field and a click
    // handler; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.order_pick_code_btn, "field 'orderPickCodeBtn' and method 'orderPickCodeBtnClick'");
    target.orderPickCodeBtn = Utils.castView(view, R.id.order_pick_code_btn, "field 'orderPickCodeBtn'", ImageButton.class);
    orderPickCodeView = view;
    // After one click the debounced listener ignores clicks on any debounced view until a runnable
    // it posted to the main thread runs, so a double tap triggers orderPickCodeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the call still
        // reaches the activity after unbind nulls that field, until unbind removes this listener
        // too.
        target.orderPickCodeBtnClick();
      }
    });
    target.orderPickCodeItemLayout = Utils.findRequiredViewAsType(source, R.id.order_pick_code_item_layout, "field 'orderPickCodeItemLayout'", LinearLayout.class);
    target.supermarketDistributionTv = Utils.findRequiredViewAsType(source, R.id.supermarket_distribution_tv, "field 'supermarketDistributionTv'", TextView.class);
    target.supermarketWaitPackTv = Utils.findRequiredViewAsType(source, R.id.supermarket_wait_pack_tv, "field 'supermarketWaitPackTv'", TextView.class);
    target.supermarketWaitDeliveredTv = Utils.findRequiredViewAsType(source, R.id.supermarket_wait_delivered_tv, "field 'supermarketWaitDeliveredTv'", TextView.class);
    target.supermarketPackUpTv = Utils.findRequiredViewAsType(source, R.id.supermarket_pack_up_tv, "field 'supermarketPackUpTv'", TextView.class);
    target.supermarketPackTimeTv = Utils.findRequiredViewAsType(source, R.id.supermarket_pack_time_tv, "field 'supermarketPackTimeTv'", TextView.class);
    target.orderSupermarketStateItemLayout = Utils.findRequiredViewAsType(source, R.id.order_supermarket_state_item_layout, "field 'orderSupermarketStateItemLayout'", RelativeLayout.class);
    target.orderConfirmPickTv = Utils.findRequiredViewAsType(source, R.id.order_confirm_pick_tv, "field 'orderConfirmPickTv'", TextView.class);
    // Same field-plus-handler pattern as the pick-code button, here cast to LinearLayout for
    // orderConfirmPickLayout.
    view = Utils.findRequiredView(source, R.id.order_confirm_pick_layout, "field 'orderConfirmPickLayout' and method 'orderConfirmPickBtnClick'");
    target.orderConfirmPickLayout = Utils.castView(view, R.id.order_confirm_pick_layout, "field 'orderConfirmPickLayout'", LinearLayout.class);
    orderConfirmPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderConfirmPickBtnClick();
      }
    });
    target.supermarketStateIv = Utils.findRequiredViewAsType(source, R.id.supermarket_state_iv, "field 'supermarketStateIv'", ImageView.class);
    // CountdownView comes from a separate library; its class must match the layout element for the
    // cast check to pass.
    target.orderTimeCountdownView = Utils.findRequiredViewAsType(source, R.id.order_time_countdownView, "field 'orderTimeCountdownView'", CountdownView.class);
    target.orderAddressPickupStateTv = Utils.findRequiredViewAsType(source, R.id.order_address_pickup_state_tv, "field 'orderAddressPickupStateTv'", TextView.class);
    target.orderBottomStateItemLayout = Utils.findRequiredViewAsType(source, R.id.order_bottom_state_item_layout, "field 'orderBottomStateItemLayout'", LinearLayout.class);
    // The cancel and go-play layouts each fill a field and forward clicks, so their views are
    // saved in cancelOrderView and orderGoPlayView for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_order_layout, "field 'cancelOrderLayout' and method 'cancelOrderBtnClick'");
    target.cancelOrderLayout = Utils.castView(view, R.id.cancel_order_layout, "field 'cancelOrderLayout'", LinearLayout.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrderBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_go_play_layout, "field 'orderGoPlayLayout' and method 'orderGoPlayBtnClick'");
    target.orderGoPlayLayout = Utils.castView(view, R.id.order_go_play_layout, "field 'orderGoPlayLayout'", LinearLayout.class);
    orderGoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderGoPlayBtnClick();
      }
    });
    target.originOrderDetailLayout = Utils.findRequiredViewAsType(source, R.id.origin_order_detail_layout, "field 'originOrderDetailLayout'", LinearLayout.class);
    target.orderDetailAddressLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_address_layout, "field 'orderDetailAddressLayout'", LinearLayout.class);
    // Uses findRequiredView without a type, so orderConfirmPickLine is bound as a plain View and
    // any view class is accepted for this id.
    target.orderConfirmPickLine = Utils.findRequiredView(source, R.id.order_confirm_pick_line, "field 'orderConfirmPickLine'");
    target.shopCouponArrowIv = Utils.findRequiredViewAsType(source, R.id.shop_coupon_arrow_iv, "field 'shopCouponArrowIv'", ImageView.class);
    target.orderDetailRightArrow = Utils.findRequiredViewAsType(source, R.id.order_detail_right_arrow, "field 'orderDetailRightArrow'", ImageView.class);
    // These two fields use underscore names; the description strings quote them as they stand, so
    // error messages show the same spelling.
    target.order_goods_item_layout = Utils.findRequiredViewAsType(source, R.id.order_goods_item_layout, "field 'order_goods_item_layout'", LinearLayout.class);
    target.order_pay_des_tv = Utils.findRequiredViewAsType(source, R.id.order_pay_des_tv, "field 'order_pay_des_tv'", TextView.class);
    // Method-only binding: no activity field is written, and originOrderServiceView is the only
    // handle unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.origin_order_service_layout, "method 'orderServiceBtnClick'");
    originOrderServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderServiceBtnClick();
      }
    });
    // Like the service layout, shop_name_layout only forwards clicks to orderShopNameBtnClick.
    view = Utils.findRequiredView(source, R.id.shop_name_layout, "method 'orderShopNameBtnClick'");
    shopNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderShopNameBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginOrderDetailActivity target = this.target;
    // Throws on a repeated call rather than returning quietly, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing so the binding itself stops referencing the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity drops its view references
    // after unbind; a field added to the constructor needs a matching line here.
    target.titleToolbar = null;
    target.orderTransactionStateTv = null;
    target.orderTransactionDesTv = null;
    target.tvShopName = null;
    target.orderGoodsRecyclerView = null;
    target.shopCouponTv = null;
    target.shopCouponLayout = null;
    target.goodsFreightPriceTv = null;
    target.shopFreightLayout = null;
    target.orderGoodsCountTv = null;
    target.orderPayPriceTv = null;
    target.tvPayType = null;
    target.tvOrderNumber = null;
    target.tvDayMonth = null;
    target.tvPointCount = null;
    target.originOrderDetailRefresh = null;
    target.usernameTv = null;
    target.usernamePhoneTv = null;
    target.addressNameTv = null;
    target.addressDetailTv = null;
    target.orderStateItemLayout = null;
    target.orderWaitPaymentItemLayout = null;
    target.orderPickCodeTv = null;
    target.orderPickCodeBtn = null;
    target.orderPickCodeItemLayout = null;
    target.supermarketDistributionTv = null;
    target.supermarketWaitPackTv = null;
    target.supermarketWaitDeliveredTv = null;
    target.supermarketPackUpTv = null;
    target.supermarketPackTimeTv = null;
    target.orderSupermarketStateItemLayout = null;
    target.orderConfirmPickTv = null;
    target.orderConfirmPickLayout = null;
    target.supermarketStateIv = null;
    target.orderTimeCountdownView = null;
    target.orderAddressPickupStateTv = null;
    target.orderBottomStateItemLayout = null;
    target.cancelOrderLayout = null;
    target.orderGoPlayLayout = null;
    target.originOrderDetailLayout = null;
    target.orderDetailAddressLayout = null;
    target.orderConfirmPickLine = null;
    target.shopCouponArrowIv = null;
    target.orderDetailRightArrow = null;
    target.order_goods_item_layout = null;
    target.order_pay_des_tv = null;

    // Each saved view loses its listener, breaking the link from the view back to the activity
    // captured by the anonymous listener, and the saved reference is then cleared.
    orderPickCodeView.setOnClickListener(null);
    orderPickCodeView = null;
    orderConfirmPickView.setOnClickListener(null);
    orderConfirmPickView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    orderGoPlayView.setOnClickListener(null);
    orderGoPlayView = null;
    originOrderServiceView.setOnClickListener(null);
    originOrderServiceView = null;
    // Last of the six; after this the binding holds no views and no activity.
    shopNameView.setOnClickListener(null);
    shopNameView = null;
  }
}
