/*
 * Binds RefundDetailActivity's view fields to the views found by id in its layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any given root. Each lookup is required, so a missing view or one of
 * the wrong type fails at bind time with the quoted field name in its message. unbind may succeed
 * once: it drops the activity reference and nulls every bound field, and a second call throws.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // string names the field in that error.
    target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
    target.tvRefundIndicatorOne = Utils.findRequiredViewAsType(source, R.id.tv_refund_indicator_one, "field 'tvRefundIndicatorOne'", TextView.class);
    target.llRefundIndicatorOne = Utils.findRequiredViewAsType(source, R.id.ll_refund_indicator_one, "field 'llRefundIndicatorOne'", LinearLayout.class);
    target.tvRefundIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.tv_refund_indicator_two, "field 'tvRefundIndicatorTwo'", TextView.class);
    target.llRefundIndicatorTwo = Utils.findRequiredViewAsType(source, R.id.ll_refund_indicator_two, "field 'llRefundIndicatorTwo'", LinearLayout.class);
    target.tvRefundIndicatorThree = Utils.findRequiredViewAsType(source, R.id.tv_refund_indicator_three, "field 'tvRefundIndicatorThree'", TextView.class);
    target.llRefundIndicatorThree = Utils.findRequiredViewAsType(source, R.id.ll_refund_indicator_three, "field 'llRefundIndicatorThree'", LinearLayout.class);
    target.llRefundIndicator = Utils.findRequiredViewAsType(source, R.id.ll_refund_indicator, "field 'llRefundIndicator'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rv_refund_detail_RefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRefundDetailList = Utils.findRequiredViewAsType(source, R.id.rv_refund_detail_list, "field 'rvRefundDetailList'", RecyclerView.class);
    target.refundImg = Utils.findRequiredViewAsType(source, R.id.refund_img, "field 'refundImg'", ImageView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", TextView.class);
    target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
    target.refundStandard = Utils.findRequiredViewAsType(source, R.id.refund_standard, "field 'refundStandard'", TextView.class);
    target.refundAmountPriceTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_price_tv, "field 'refundAmountPriceTv'", TextView.class);
    target.refundGoodsLayout = Utils.findRequiredViewAsType(source, R.id.refund_goods_layout, "field 'refundGoodsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop referencing its views once bindings are released.
    target.commitOrderToolbar = null;
    target.tvRefundIndicatorOne = null;
    target.llRefundIndicatorOne = null;
    target.tvRefundIndicatorTwo = null;
    target.llRefundIndicatorTwo = null;
    target.tvRefundIndicatorThree = null;
    target.llRefundIndicatorThree = null;
    target.llRefundIndicator = null;
    target.refreshLayout = null;
    target.rvRefundDetailList = null;
    target.refundImg = null;
    target.refundName = null;
    target.refundNum = null;
    target.refundStandard = null;
    target.refundAmountPriceTv = null;
    target.refundGoodsLayout = null;
  }
}
