/*
 * Binds the order-confirmation screen's views to NewConfirmOrderActivity's fields and routes nine
 * views' clicks to its handler methods. The constructor looks up each required view by id. For a
 * clickable view it casts that same view into the field, keeps it in a private field here and sets
 * a DebouncingOnClickListener that calls the activity's handler. unbind nulls all activity fields,
 * then uses the nine kept views to remove their listeners, so the handlers no longer reach the
 * activity. It may run only once per binding.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewConfirmOrderActivity_ViewBinding implements Unbinder {
  private NewConfirmOrderActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still clear
   * their listeners after nulling those fields.
   */
  private View viewCardbagOrderChange;

  private View viewInvoiceLayout;

  private View viewIdCardLayout;

  private View viewBuyAgreeLayout;

  private View viewBuyAgreeCb;

  private View viewSubmitOrderBtn;

  private View viewUpdateUserInfoBtn;

  private View viewPlatformCouponPriceLayout;

  private View viewConsigneeAddressLayout;

  @UiThread
  public NewConfirmOrderActivity_ViewBinding(NewConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewConfirmOrderActivity_ViewBinding(final NewConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout and these fields must change together.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    // Field and id names differ: tvConsigneeAddress comes from tv_consignee_address_tv.
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address_tv, "field 'tvConsigneeAddress'", TextView.class);
    target.llNoAddAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_add_address, "field 'llNoAddAddress'", LinearLayout.class);
    target.orderAddAddressTv = Utils.findRequiredViewAsType(source, R.id.order_add_address_tv, "field 'orderAddAddressTv'", TextView.class);
    // tvGoodsPrice is filled from order_goods_count_tv, so search by the id, not the field name,
    // when editing the layout.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_goods_count_tv, "field 'tvGoodsPrice'", TextView.class);
    target.commitOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.commit_order_recyclerView, "field 'commitOrderRecyclerView'", RecyclerView.class);
    target.nestScoreView = Utils.findRequiredViewAsType(source, R.id.nestScoreView, "field 'nestScoreView'", NestedScrollView.class);
    target.card_order_shop_layout = Utils.findRequiredViewAsType(source, R.id.card_order_shop_layout, "field 'card_order_shop_layout'", LinearLayout.class);
    target.tv_cardbag_order_phone = Utils.findRequiredViewAsType(source, R.id.tv_cardbag_order_phone, "field 'tv_cardbag_order_phone'", TextView.class);
    // The view is looked up once and reused for the typed field, the kept reference and the
    // listener; the quoted text names both the field and the handler for error messages.
    view = Utils.findRequiredView(source, R.id.tv_cardbag_order_change, "field 'tv_cardbag_order_change' and method 'tvCardbagOrderChangeClick'");
    target.tv_cardbag_order_change = Utils.castView(view, R.id.tv_cardbag_order_change, "field 'tv_cardbag_order_change'", TextView.class);
    viewCardbagOrderChange = view;
    // A DebouncingOnClickListener drops further clicks until it is re-enabled on the main thread,
    // and that block is shared by every such listener, so a fast second tap on any bound view is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCardbagOrderChangeClick();
      }
    });
    // Same lookup, cast, keep and listen pattern as above; the whole invoice row takes the click,
    // while its text is bound later without a listener.
    view = Utils.findRequiredView(source, R.id.confirm_order_invoice_layout, "field 'invoiceLayout' and method 'invoiceClick'");
    target.invoiceLayout = Utils.castView(view, R.id.confirm_order_invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
    viewInvoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceClick();
      }
    });
    // orderBottomLayout and the arrow and text after it are plain bindings; only views with a kept
    // reference get click handlers.
    target.orderBottomLayout = Utils.findRequiredViewAsType(source, R.id.order_bottom_layout, "field 'orderBottomLayout'", LinearLayout.class);
    target.orderAddAddressArrow = Utils.findRequiredViewAsType(source, R.id.order_add_address_arrow, "field 'orderAddAddressArrow'", ImageView.class);
    target.confirm_order_invoice_text = Utils.findRequiredViewAsType(source, R.id.confirm_order_invoice_text, "field 'confirm_order_invoice_text'", TextView.class);
    // The handler icCardClick must exist on the activity under this exact name.
    view = Utils.findRequiredView(source, R.id.confirm_order_id_card_layout, "field 'confirmOrderIdCardLayout' and method 'icCardClick'");
    target.confirmOrderIdCardLayout = Utils.castView(view, R.id.confirm_order_id_card_layout, "field 'confirmOrderIdCardLayout'", LinearLayout.class);
    viewIdCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.icCardClick();
      }
    });
    target.confirmOrderIdCardName = Utils.findRequiredViewAsType(source, R.id.confirm_order_id_card_name, "field 'confirmOrderIdCardName'", TextView.class);
    // The agreement row and its checkbox get separate handlers, so a tap on the checkbox runs
    // buyAgreeCbClick rather than buyAgreeClick.
    view = Utils.findRequiredView(source, R.id.confirm_order_buy_agree_layout, "field 'confirmOrderBuyAgreeLayout' and method 'buyAgreeClick'");
    target.confirmOrderBuyAgreeLayout = Utils.castView(view, R.id.confirm_order_buy_agree_layout, "field 'confirmOrderBuyAgreeLayout'", LinearLayout.class);
    viewBuyAgreeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyAgreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_buy_agree_cb, "field 'confirmOrderBuyAgreeCb' and method 'buyAgreeCbClick'");
    target.confirmOrderBuyAgreeCb = Utils.castView(view, R.id.confirm_order_buy_agree_cb, "field 'confirmOrderBuyAgreeCb'", CheckBox.class);
    viewBuyAgreeCb = view;
    // A CheckBox toggles itself before its click listener runs, so buyAgreeCbClick sees the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyAgreeCbClick();
      }
    });
    // The shared debounce above is what stops a quick double tap from calling submitOrderBtnClick
    // twice.
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "field 'submit_order_btn' and method 'submitOrderBtnClick'");
    target.submit_order_btn = Utils.castView(view, R.id.submit_order_btn, "field 'submit_order_btn'", Button.class);
    viewSubmitOrderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitOrderBtnClick();
      }
    });
    target.order_pay_price_tv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'order_pay_price_tv'", TextView.class);
    target.pay_total_price_tv = Utils.findRequiredViewAsType(source, R.id.pay_total_price_tv, "field 'pay_total_price_tv'", TextView.class);
    // Cast to ImageButton; the layout view must be an ImageButton or a subclass, or the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.update_user_info_btn, "field 'update_user_info_btn' and method 'updateUserInfoBtnClick'");
    target.update_user_info_btn = Utils.castView(view, R.id.update_user_info_btn, "field 'update_user_info_btn'", ImageButton.class);
    viewUpdateUserInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateUserInfoBtnClick();
      }
    });
    target.order_detail_address_layout = Utils.findRequiredViewAsType(source, R.id.order_detail_address_layout, "field 'order_detail_address_layout'", LinearLayout.class);
    // Tapping the platform coupon row calls llCouponDialogClick; the price text inside it is bound
    // separately without a listener.
    view = Utils.findRequiredView(source, R.id.platform_coupon_price_layout, "field 'platform_coupon_price_layout' and method 'llCouponDialogClick'");
    target.platform_coupon_price_layout = Utils.castView(view, R.id.platform_coupon_price_layout, "field 'platform_coupon_price_layout'", LinearLayout.class);
    viewPlatformCouponPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llCouponDialogClick();
      }
    });
    target.platform_coupon_price_tv = Utils.findRequiredViewAsType(source, R.id.platform_coupon_price_tv, "field 'platform_coupon_price_tv'", TextView.class);
    target.order_conform_self_iv = Utils.findRequiredViewAsType(source, R.id.order_conform_self_iv, "field 'order_conform_self_iv'", ImageView.class);
    target.order_consignee_address_arrow_iv = Utils.findRequiredViewAsType(source, R.id.order_consignee_address_arrow_iv, "field 'order_consignee_address_arrow_iv'", ImageView.class);
    // The consignee address row calls llAddAddressClick; its arrow icon above is bound without a
    // listener.
    view = Utils.findRequiredView(source, R.id.order_consignee_address_layout, "field 'order_consignee_address_layout' and method 'llAddAddressClick'");
    target.order_consignee_address_layout = Utils.castView(view, R.id.order_consignee_address_layout, "field 'order_consignee_address_layout'", LinearLayout.class);
    viewConsigneeAddressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llAddAddressClick();
      }
    });
    // Views from here on are bound without listeners.
    target.confirm_order_refresh = Utils.findRequiredViewAsType(source, R.id.confirm_order_refresh, "field 'confirm_order_refresh'", SmartRefreshLayout.class);
    target.confirm_order_layout = Utils.findRequiredViewAsType(source, R.id.confirm_order_layout, "field 'confirm_order_layout'", LinearLayout.class);
    // If this last lookup throws, the fields and listeners set above stay assigned, and unbind can
    // never run because no binding object is returned.
    target.submit_order_bottom_layout = Utils.findRequiredViewAsType(source, R.id.submit_order_bottom_layout, "field 'submit_order_bottom_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewConfirmOrderActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including the nine clickable ones, which stay
    // reachable through the kept views below.
    target.titleToolbar = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.llNoAddAddress = null;
    target.orderAddAddressTv = null;
    target.tvGoodsPrice = null;
    target.commitOrderRecyclerView = null;
    target.nestScoreView = null;
    target.card_order_shop_layout = null;
    target.tv_cardbag_order_phone = null;
    target.tv_cardbag_order_change = null;
    target.invoiceLayout = null;
    target.orderBottomLayout = null;
    target.orderAddAddressArrow = null;
    target.confirm_order_invoice_text = null;
    target.confirmOrderIdCardLayout = null;
    target.confirmOrderIdCardName = null;
    target.confirmOrderBuyAgreeLayout = null;
    target.confirmOrderBuyAgreeCb = null;
    target.submit_order_btn = null;
    target.order_pay_price_tv = null;
    target.pay_total_price_tv = null;
    target.update_user_info_btn = null;
    target.order_detail_address_layout = null;
    target.platform_coupon_price_layout = null;
    target.platform_coupon_price_tv = null;
    target.order_conform_self_iv = null;
    target.order_consignee_address_arrow_iv = null;
    target.order_consignee_address_layout = null;
    target.confirm_order_refresh = null;
    target.confirm_order_layout = null;
    target.submit_order_bottom_layout = null;

    // Removing each listener drops its captured reference to the activity before the kept view is
    // nulled; the kept views are non-null here because the constructor either sets all nine or
    // throws.
    viewCardbagOrderChange.setOnClickListener(null);
    viewCardbagOrderChange = null;
    viewInvoiceLayout.setOnClickListener(null);
    viewInvoiceLayout = null;
    viewIdCardLayout.setOnClickListener(null);
    viewIdCardLayout = null;
    viewBuyAgreeLayout.setOnClickListener(null);
    viewBuyAgreeLayout = null;
    viewBuyAgreeCb.setOnClickListener(null);
    viewBuyAgreeCb = null;
    viewSubmitOrderBtn.setOnClickListener(null);
    viewSubmitOrderBtn = null;
    viewUpdateUserInfoBtn.setOnClickListener(null);
    viewUpdateUserInfoBtn = null;
    viewPlatformCouponPriceLayout.setOnClickListener(null);
    viewPlatformCouponPriceLayout = null;
    viewConsigneeAddressLayout.setOnClickListener(null);
    viewConsigneeAddressLayout = null;
  }
}
