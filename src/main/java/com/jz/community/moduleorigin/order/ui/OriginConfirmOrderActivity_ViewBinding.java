/*
 * Binds the confirm-order screen's views to fields of OriginConfirmOrderActivity and forwards
 * clicks on four views to its handler methods. The constructor looks up each view by resource id
 * under a root view, writes it into the matching activity field, and attaches debounced click
 * listeners that call the activity back. The clicked views are also kept here so unbind can null
 * the activity's fields and detach each listener, and unbind may run only once.
 */
package com.jz.community.moduleorigin.order.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;

public class OriginConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and a null value is how unbind
   * tells that it already ran.
   */
  private OriginConfirmOrderActivity target;

  /**
   * These four fields hold the views that got click listeners, so unbind can remove them later;
   * for the submit and update buttons this is the only reference, since the activity has no field
   * for them.
   */
  private View orderWayView;

  private View orderConsigneeAddressView;

  private View submitOrderBtnView;

  private View updateUserInfoBtnView;

  @UiThread
  public OriginConfirmOrderActivity_ViewBinding(OriginConfirmOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content hierarchy is searched;
    // the layout must already be set on the activity, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginConfirmOrderActivity_ViewBinding(final OriginConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view is not of the given class, so a layout that drops one of
    // these ids fails at bind time.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.commitOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.commit_order_recyclerView, "field 'commitOrderRecyclerView'", RecyclerView.class);
    target.submitOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.submit_order_bottom_layout, "field 'submitOrderBottomLayout'", LinearLayout.class);
    target.orderGoodsCountTv = Utils.findRequiredViewAsType(source, R.id.order_goods_count_tv, "field 'orderGoodsCountTv'", TextView.class);
    target.orderPayPriceTv = Utils.findRequiredViewAsType(source, R.id.order_pay_price_tv, "field 'orderPayPriceTv'", TextView.class);
    target.payTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.pay_total_price_tv, "field 'payTotalPriceTv'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    // Looked up once as a plain View and then cast for the field, because the same view also gets
    // a click listener; the description string covers both uses in any error message.
    view = Utils.findRequiredView(source, R.id.order_way_layout, "field 'orderWayLayout' and method 'orderWayBtnClick'");
    target.orderWayLayout = Utils.castView(view, R.id.order_way_layout, "field 'orderWayLayout'", LinearLayout.class);
    orderWayView = view;
    // The debouncing listener ignores further clicks on this or any other debounced view until a
    // runnable it posts to the main thread has run, so a fast double tap calls orderWayBtnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderWayBtnClick();
      }
    });
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.tvConsigneeAddressName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_address_name, "field 'tvConsigneeAddressName'", TextView.class);
    target.pickTypeTv = Utils.findRequiredViewAsType(source, R.id.pick_type_tv, "field 'pickTypeTv'", TextView.class);
    target.orderConsigneeAddressArrowIv = Utils.findRequiredViewAsType(source, R.id.order_consignee_address_arrow_iv, "field 'orderConsigneeAddressArrowIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.order_consignee_address_layout, "field 'orderConsigneeAddressLayout' and method 'orderConsigneeAddressBtnClick'");
    target.orderConsigneeAddressLayout = Utils.castView(view, R.id.order_consignee_address_layout, "field 'orderConsigneeAddressLayout'", LinearLayout.class);
    orderConsigneeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderConsigneeAddressBtnClick();
      }
    });
    // Bound only for its click: no activity field is written, so the view lives just in
    // submitOrderBtnView.
    view = Utils.findRequiredView(source, R.id.submit_order_btn, "method 'submitOrderBtnClick'");
    submitOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrderBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_btn, "method 'updateUserInfoBtnClick'");
    updateUserInfoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateUserInfoBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginConfirmOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.commitOrderRecyclerView = null;
    target.submitOrderBottomLayout = null;
    target.orderGoodsCountTv = null;
    target.orderPayPriceTv = null;
    target.payTotalPriceTv = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.orderWayLayout = null;
    target.tvConsigneeAddress = null;
    target.tvConsigneeAddressName = null;
    target.pickTypeTv = null;
    target.orderConsigneeAddressArrowIv = null;
    target.orderConsigneeAddressLayout = null;

    // Removing each listener drops the anonymous listener that captured the final target, so these
    // views no longer reach the activity.
    orderWayView.setOnClickListener(null);
    orderWayView = null;
    orderConsigneeAddressView.setOnClickListener(null);
    orderConsigneeAddressView = null;
    submitOrderBtnView.setOnClickListener(null);
    submitOrderBtnView = null;
    updateUserInfoBtnView.setOnClickListener(null);
    updateUserInfoBtnView = null;
  }
}
