/*
 * Wires the activity's annotated view fields to views of its inflated layout and later releases
 * them. Each field is found by its layout id in a source view and cast to the field's declared
 * type. unbind nulls the same fields and rejects any second call. Every lookup is required to
 * succeed, so binding must happen once the layout containing all the ids exists.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class IntegralSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private IntegralSuccessActivity target;

  @UiThread
  public IntegralSuccessActivity_ViewBinding(IntegralSuccessActivity target) {
    // Searches the window's decor view, which holds the content layout, so this only works once
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all the ids, not only the decor view.
   */
  @UiThread
  public IntegralSuccessActivity_ViewBinding(IntegralSuccessActivity target, View source) {
    this.target = target;

    // The quoted field text only names the field in the exception thrown when the id is absent or
    // the view has another type. Such a failure stops binding at that field, leaving later fields
    // unset.
    target.ivShopGoodsPhoto = Utils.findRequiredViewAsType(source, R.id.iv_shop_goods_photo, "field 'ivShopGoodsPhoto'", ImageView.class);
    target.tvShopGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'", TextView.class);
    target.tvShopGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_price, "field 'tvShopGoodsPrice'", TextView.class);
    target.tvShopGoodsBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_buy_count, "field 'tvShopGoodsBuyCount'", TextView.class);
    target.tvShopGoodsDescription = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_description, "field 'tvShopGoodsDescription'", TextView.class);
    target.integralPointTv = Utils.findRequiredViewAsType(source, R.id.integral_point_tv, "field 'integralPointTv'", TextView.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.llPayPriceNumber = Utils.findRequiredViewAsType(source, R.id.ll_pay_price_number, "field 'llPayPriceNumber'", LinearLayout.class);
    target.integralOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.integral_order_number_tv, "field 'integralOrderNumberTv'", TextView.class);
    target.integralTrackTv = Utils.findRequiredViewAsType(source, R.id.integral_track_tv, "field 'integralTrackTv'", TextView.class);
    target.integralDayTv = Utils.findRequiredViewAsType(source, R.id.integral_day_tv, "field 'integralDayTv'", TextView.class);
    target.llCouponDialog = Utils.findRequiredViewAsType(source, R.id.ll_coupon_dialog, "field 'llCouponDialog'", LinearLayout.class);
    target.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'llOnlineService'", LinearLayout.class);
    target.tvTelService = Utils.findRequiredViewAsType(source, R.id.tv_tel_service, "field 'tvTelService'", TextView.class);
    target.llTelService = Utils.findRequiredViewAsType(source, R.id.ll_tel_service, "field 'llTelService'", LinearLayout.class);
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.orderSucessIntegralTv = Utils.findRequiredViewAsType(source, R.id.order_sucess_integral_tv, "field 'orderSucessIntegralTv'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralSuccessActivity target = this.target;
    // A second unbind throws here instead of nulling the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding itself no longer references the
    // activity.
    this.target = null;

    // Nulling the fields lets the views be released with the layout. Activity code that touches
    // them after unbind sees null.
    target.ivShopGoodsPhoto = null;
    target.tvShopGoodsName = null;
    target.tvShopGoodsPrice = null;
    target.tvShopGoodsBuyCount = null;
    target.tvShopGoodsDescription = null;
    target.integralPointTv = null;
    target.tvTransactionNumber = null;
    target.llPayPriceNumber = null;
    target.integralOrderNumberTv = null;
    target.integralTrackTv = null;
    target.integralDayTv = null;
    target.llCouponDialog = null;
    target.tvOnlineService = null;
    target.llOnlineService = null;
    target.tvTelService = null;
    target.llTelService = null;
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.orderSucessIntegralTv = null;
    target.titleToolbar = null;
  }
}
