/*
 * Binds the exchange confirm screen's views into an IntegralExchangeConfirmActivity's fields and
 * later clears them. The constructors look up each view by resource id under a root view and store
 * it in the matching activity field. unbind() reverses this once: it nulls every one of those
 * fields and drops the activity reference. A second unbind() throws. Both constructors are
 * annotated to run on the UI thread.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class IntegralExchangeConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that is how a repeated
   * unbind() call is detected.
   */
  private IntegralExchangeConfirmActivity target;

  @UiThread
  public IntegralExchangeConfirmActivity_ViewBinding(IntegralExchangeConfirmActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved against the whole
    // window content. The activity's layout has to be in place before this runs, or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeConfirmActivity_ViewBinding(IntegralExchangeConfirmActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing under source or
    // the view is not of the given class. The quoted field text is used only in that error
    // message, so the layout must contain every id listed here.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.consigneeNameTv = Utils.findRequiredViewAsType(source, R.id.consignee_name_tv, "field 'consigneeNameTv'", TextView.class);
    target.consigneePhoneTv = Utils.findRequiredViewAsType(source, R.id.consignee_phone_tv, "field 'consigneePhoneTv'", TextView.class);
    target.consigneeAddressTv = Utils.findRequiredViewAsType(source, R.id.consignee_address_tv, "field 'consigneeAddressTv'", TextView.class);
    target.integralAddressLayout = Utils.findRequiredViewAsType(source, R.id.integral_address_layout, "field 'integralAddressLayout'", LinearLayout.class);
    target.orderAddAddressTv = Utils.findRequiredViewAsType(source, R.id.order_add_address_tv, "field 'orderAddAddressTv'", TextView.class);
    target.orderAddAddressArrow = Utils.findRequiredViewAsType(source, R.id.order_add_address_arrow, "field 'orderAddAddressArrow'", ImageView.class);
    target.orderNoAddAddress = Utils.findRequiredViewAsType(source, R.id.order_no_add_address, "field 'orderNoAddAddress'", LinearLayout.class);
    target.integralItemImage = Utils.findRequiredViewAsType(source, R.id.integral_item_image, "field 'integralItemImage'", ImageView.class);
    target.integralItemTitle = Utils.findRequiredViewAsType(source, R.id.integral_item_title, "field 'integralItemTitle'", TextView.class);
    target.integralItemSurplus = Utils.findRequiredViewAsType(source, R.id.integral_item_surplus, "field 'integralItemSurplus'", TextView.class);
    target.integralItemTv = Utils.findRequiredViewAsType(source, R.id.integral_item_tv, "field 'integralItemTv'", TextView.class);
    target.integralLimitedGradItemLayout = Utils.findRequiredViewAsType(source, R.id.integral_limited_grad_item_layout, "field 'integralLimitedGradItemLayout'", LinearLayout.class);
    target.integralExchangeNumTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_num_tv, "field 'integralExchangeNumTv'", TextView.class);
    target.integralExchangeAmountTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_amount_tv, "field 'integralExchangeAmountTv'", TextView.class);
    target.integralConfirmCenterLayout = Utils.findRequiredViewAsType(source, R.id.integral_confirm_center_layout, "field 'integralConfirmCenterLayout'", LinearLayout.class);
    target.integralExchangeAllAmountTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_all_amount_tv, "field 'integralExchangeAllAmountTv'", TextView.class);
    target.confirmExchangeBtn = Utils.findRequiredViewAsType(source, R.id.confirm_exchange_btn, "field 'confirmExchangeBtn'", Button.class);
    target.integralGoodsDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_bottom_layout, "field 'integralGoodsDetailBottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after this.target is nulled on
    // the next lines.
    IntegralExchangeConfirmActivity target = this.target;
    // A repeated call finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set by the constructor so the activity no longer references the views.
    // This list must stay in step with the lookups above, or a view stays referenced after unbind.
    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.consigneeNameTv = null;
    target.consigneePhoneTv = null;
    target.consigneeAddressTv = null;
    target.integralAddressLayout = null;
    target.orderAddAddressTv = null;
    target.orderAddAddressArrow = null;
    target.orderNoAddAddress = null;
    target.integralItemImage = null;
    target.integralItemTitle = null;
    target.integralItemSurplus = null;
    target.integralItemTv = null;
    target.integralLimitedGradItemLayout = null;
    target.integralExchangeNumTv = null;
    target.integralExchangeAmountTv = null;
    target.integralConfirmCenterLayout = null;
    target.integralExchangeAllAmountTv = null;
    target.confirmExchangeBtn = null;
    target.integralGoodsDetailBottomLayout = null;
  }
}
