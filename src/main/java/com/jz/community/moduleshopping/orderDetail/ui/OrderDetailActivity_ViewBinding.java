/*
 * Binds the order detail screen's views into the fields of an OrderDetailActivity and later
 * releases them. Construction looks up every required view by id under one root view, casts most
 * of them to their widget type and stores each in the matching activity field. It also wires the
 * shop item row's clicks to the activity's orderDetailShopItemClick method. unbind reverses this:
 * it clears the activity fields and detaches that click listener. The state shared between the two
 * phases is the target reference and the shop row view, so unbind can run only once after a
 * successful construction.
 */
package com.jz.community.moduleshopping.orderDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity between binding and unbinding; a null value marks the bindings as already
 * cleared, which is how unbind detects a second call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * The shop item row is kept here because it is the only view given a listener, and unbind needs
   * it to remove that listener after the activity fields are gone.
   */
  private View orderShopItemView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs under the given source view. With ButterKnife's Utils, a missing id or a view
   * of the wrong class throws an IllegalStateException whose message contains the quoted field
   * description, so one bad layout stops the whole binding.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for views that get listeners rather than fields; in this class only the shop item row
    // uses it.
    View view;
    // Toolbar comes from the shared title_toolbar id, so the layout must include a toolbar with
    // that id.
    target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.username_phone_tv, "field 'tvConsigneePhone'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.address_detail_tv, "field 'tvConsigneeAddress'", TextView.class);
    target.address_name_tv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'address_name_tv'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // Typed lookups cast to the declared class, so the layout's RecyclerView, CountdownView and
    // SmartRefreshLayout must be those library classes or their subclasses.
    target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_recyclerView, "field 'orderDetailRecyclerView'", RecyclerView.class);
    target.countdownViewTiming = Utils.findRequiredViewAsType(source, R.id.order_time_countdownView, "field 'countdownViewTiming'", CountdownView.class);
    target.orderDetailLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'orderDetailLayout'", LinearLayout.class);
    target.order_detail_address_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_address_layout, "field 'order_detail_address_layout'", LinearLayout.class);
    target.card_order_phone_layout = Utils.findRequiredViewAsType(source, R.id.card_order_phone_layout, "field 'card_order_phone_layout'", LinearLayout.class);
    target.tv_cardbag_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_cardbag_order_phone, "field 'tv_cardbag_order_phone'", TextView.class);
    target.tv_cardbag_order_change = Utils.findRequiredViewAsType(source, R.id.tv_cardbag_order_change, "field 'tv_cardbag_order_change'", TextView.class);
    target.card_sms_tv = Utils.findRequiredViewAsType(source, R.id.card_sms_tv, "field 'card_sms_tv'", TextView.class);
    target.orderDetailRefresh = Utils.findRequiredViewAsType(source, R.id.order_detail_refresh, "field 'orderDetailRefresh'", SmartRefreshLayout.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
    target.invoice_text = Utils.findRequiredViewAsType(source, R.id.order_detail_invoice_text, "field 'invoice_text'", TextView.class);
    target.orderDetailIdCardLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_id_card_layout, "field 'orderDetailIdCardLayout'", LinearLayout.class);
    target.orderDetailIdCardName = Utils.findRequiredViewAsType(source, R.id.order_detail_id_card_name, "field 'orderDetailIdCardName'", TextView.class);
    // The back button and the pick code button are bound as ImageButton, so swapping either for a
    // plain ImageView in the layout makes this cast fail.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.order_state_item_layout = Utils.findRequiredViewAsType(source, R.id.order_state_item_layout, "field 'order_state_item_layout'", LinearLayout.class);
    target.order_transaction_state_tv = Utils.findRequiredViewAsType(source, R.id.order_transaction_state_tv, "field 'order_transaction_state_tv'", TextView.class);
    target.order_transaction_des_tv = Utils.findRequiredViewAsType(source, R.id.order_transaction_des_tv, "field 'order_transaction_des_tv'", TextView.class);
    target.order_wait_payment_item_layout = Utils.findRequiredViewAsType(source, R.id.order_wait_payment_item_layout, "field 'order_wait_payment_item_layout'", LinearLayout.class);
    target.order_pick_code_item_layout = Utils.findRequiredViewAsType(source, R.id.order_pick_code_item_layout, "field 'order_pick_code_item_layout'", LinearLayout.class);
    target.order_pick_code_tv = Utils.findRequiredViewAsType(source, R.id.order_pick_code_tv, "field 'order_pick_code_tv'", TextView.class);
    target.orderPickCodeBtn = Utils.findRequiredViewAsType(source, R.id.order_pick_code_btn, "field 'orderPickCodeBtn'", ImageButton.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDayMonth = Utils.findRequiredViewAsType(source, R.id.tv_day_month, "field 'tvDayMonth'", TextView.class);
    target.origin_order_service_layout = Utils.findRequiredViewAsType(source, R.id.origin_order_service_layout, "field 'origin_order_service_layout'", LinearLayout.class);
    target.platformCouponPriceLayout = Utils.findRequiredViewAsType(source, R.id.platform_coupon_price_layout, "field 'platformCouponPriceLayout'", LinearLayout.class);
    target.platformCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.platform_coupon_price_tv, "field 'platformCouponPriceTv'", TextView.class);
    target.orderGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.order_goods_count_tv, "field 'orderGoodsCountTv'", TextView.class);
    target.orderPayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'orderPayPriceTv'", TextView.class);
    target.tvPointCountLayout = Utils.findRequiredViewAsType(source, R.id.tv_point_count_layout, "field 'tvPointCountLayout'", LinearLayout.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.refund_cancel_order_layout = Utils.findRequiredViewAsType(source, R.id.refund_cancel_order_layout, "field 'refund_cancel_order_layout'", LinearLayout.class);
    target.refund_cancel_order_tv = Utils.findRequiredViewAsType(source, R.id.refund_cancel_order_tv, "field 'refund_cancel_order_tv'", TextView.class);
    target.order_track_layout = Utils.findRequiredViewAsType(source, R.id.order_track_layout, "field 'order_track_layout'", LinearLayout.class);
    target.cancel_order_layout = Utils.findRequiredViewAsType(source, R.id.cancel_order_layout, "field 'cancel_order_layout'", LinearLayout.class);
    target.order_confirm_state_layout = Utils.findRequiredViewAsType(source, R.id.order_confirm_state_layout, "field 'order_confirm_state_layout'", LinearLayout.class);
    target.order_confirm_state_tv = Utils.findRequiredViewAsType(source, R.id.order_confirm_state_tv, "field 'order_confirm_state_tv'", TextView.class);
    // Unlike the lines around it, this uses findRequiredView with no class argument: the divider
    // is stored as a plain View, so any widget type in the layout is accepted as long as the id
    // exists.
    target.order_track_line = Utils.findRequiredView(source, R.id.order_track_line, "field 'order_track_line'");
    // Same untyped lookup as the line above; only the presence of the id is checked.
    target.order_confirm_pick_line = Utils.findRequiredView(source, R.id.order_confirm_pick_line, "field 'order_confirm_pick_line'");
    target.order_go_play_layout = Utils.findRequiredViewAsType(source, R.id.order_go_play_layout, "field 'order_go_play_layout'", LinearLayout.class);
    target.order_bottom_state_item_layout = Utils.findRequiredViewAsType(source, R.id.order_bottom_state_item_layout, "field 'order_bottom_state_item_layout'", LinearLayout.class);
    target.order_address_pickup_state_iv = Utils.findRequiredViewAsType(source, R.id.order_address_pickup_state_iv, "field 'order_address_pickup_state_iv'", ImageView.class);
    target.order_reasons_layout = Utils.findRequiredViewAsType(source, R.id.order_reasons_layout, "field 'order_reasons_layout'", LinearLayout.class);
    target.order_reasons_tv = Utils.findRequiredViewAsType(source, R.id.order_reasons_tv, "field 'order_reasons_tv'", TextView.class);
    target.order_shop_leaving_layout = Utils.findRequiredViewAsType(source, R.id.order_shop_leaving_layout, "field 'order_shop_leaving_layout'", LinearLayout.class);
    target.order_goods_item_layout = Utils.findRequiredViewAsType(source, R.id.order_goods_item_layout, "field 'order_goods_item_layout'", LinearLayout.class);
    target.taxes_price_layout = Utils.findRequiredViewAsType(source, R.id.taxes_price_layout, "field 'taxes_price_layout'", LinearLayout.class);
    target.shop_coupon_layout = Utils.findRequiredViewAsType(source, R.id.shop_coupon_layout, "field 'shop_coupon_layout'", LinearLayout.class);
    // The shop note input is bound as EditText while a TextView with a matching name is bound two
    // lines below, so both ids must exist in the layout at the same time.
    target.order_shop_leaving_et = Utils.findRequiredViewAsType(source, R.id.order_shop_leaving_et, "field 'order_shop_leaving_et'", EditText.class);
    target.order_shop_leaving_tv = Utils.findRequiredViewAsType(source, R.id.order_shop_leaving_tv, "field 'order_shop_leaving_tv'", TextView.class);
    target.shop_freight_layout = Utils.findRequiredViewAsType(source, R.id.shop_freight_layout, "field 'shop_freight_layout'", LinearLayout.class);
    target.goods_freight_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_freight_price_tv, "field 'goods_freight_price_tv'", TextView.class);
    target.shop_coupon_arrow_iv = Utils.findRequiredViewAsType(source, R.id.shop_coupon_arrow_iv, "field 'shop_coupon_arrow_iv'", ImageView.class);
    target.shop_coupon_tv = Utils.findRequiredViewAsType(source, R.id.shop_coupon_tv, "field 'shop_coupon_tv'", TextView.class);
    target.taxes_price_tv = Utils.findRequiredViewAsType(source, R.id.taxes_price_tv, "field 'taxes_price_tv'", TextView.class);
    target.order_pay_des_tv = Utils.findRequiredViewAsType(source, R.id.order_pay_des_tv, "field 'order_pay_des_tv'", TextView.class);
    target.order_pick_code_des_tv = Utils.findRequiredViewAsType(source, R.id.order_pick_code_des_tv, "field 'order_pick_code_des_tv'", TextView.class);
    // The description names the handler method instead of a field, so a missing shop row id
    // produces an error that points at orderDetailShopItemClick.
    view = Utils.findRequiredView(source, R.id.order_shop_item_layout, "method 'orderDetailShopItemClick'");
    // Saved before the listener is attached so unbind can find this row again.
    orderShopItemView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, which
    // keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the activity captured as the final constructor parameter, not this.target, so the
        // call does not depend on the binding field and still reaches the activity until unbind
        // removes the listener.
        target.orderDetailShopItemClick();
      }
    });
  }

  /**
   * Must run on the main thread after the constructor has finished. A second call throws instead
   * of silently doing nothing, and subclasses overriding it must call super because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The guard makes double unbinding fail loudly; for example, two lifecycle paths both calling
    // unbind get an IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call hits the guard above even if a later
    // step throws.
    this.target = null;

    // Nulls the same activity fields that the constructor assigned, in the same order, so the
    // activity no longer holds references to views from the discarded layout.
    target.commitOrderToolbar = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.address_name_tv = null;
    target.tvShopName = null;
    target.orderDetailRecyclerView = null;
    target.countdownViewTiming = null;
    target.orderDetailLayout = null;
    target.order_detail_address_layout = null;
    target.card_order_phone_layout = null;
    target.tv_cardbag_order_phone = null;
    target.tv_cardbag_order_change = null;
    target.card_sms_tv = null;
    target.orderDetailRefresh = null;
    target.invoiceLayout = null;
    target.invoice_text = null;
    target.orderDetailIdCardLayout = null;
    target.orderDetailIdCardName = null;
    target.titleNewBackLeft = null;
    target.order_state_item_layout = null;
    target.order_transaction_state_tv = null;
    target.order_transaction_des_tv = null;
    target.order_wait_payment_item_layout = null;
    target.order_pick_code_item_layout = null;
    target.order_pick_code_tv = null;
    target.orderPickCodeBtn = null;
    target.tvPayType = null;
    target.tvOrderNumber = null;
    target.tvDayMonth = null;
    target.origin_order_service_layout = null;
    target.platformCouponPriceLayout = null;
    target.platformCouponPriceTv = null;
    target.orderGoodsCountTv = null;
    target.orderPayPriceTv = null;
    target.tvPointCountLayout = null;
    target.tvPointCount = null;
    target.refund_cancel_order_layout = null;
    target.refund_cancel_order_tv = null;
    target.order_track_layout = null;
    target.cancel_order_layout = null;
    target.order_confirm_state_layout = null;
    target.order_confirm_state_tv = null;
    target.order_track_line = null;
    target.order_confirm_pick_line = null;
    target.order_go_play_layout = null;
    target.order_bottom_state_item_layout = null;
    target.order_address_pickup_state_iv = null;
    target.order_reasons_layout = null;
    target.order_reasons_tv = null;
    target.order_shop_leaving_layout = null;
    target.order_goods_item_layout = null;
    target.taxes_price_layout = null;
    target.shop_coupon_layout = null;
    target.order_shop_leaving_et = null;
    target.order_shop_leaving_tv = null;
    target.shop_freight_layout = null;
    target.goods_freight_price_tv = null;
    target.shop_coupon_arrow_iv = null;
    target.shop_coupon_tv = null;
    target.taxes_price_tv = null;
    target.order_pay_des_tv = null;
    target.order_pick_code_des_tv = null;

    // Removing the listener drops the anonymous class, which holds the activity, so a view that
    // outlives the binding no longer keeps the activity reachable.
    orderShopItemView.setOnClickListener(null);
    // Released last, after its listener is removed; this clears the binding's last reference into
    // the view tree.
    orderShopItemView = null;
  }
}
