/*
 * Looks up the exchange result screen's views by id and stores them in the activity's fields, then
 * nulls those fields again on unbind. The one-argument constructor passes the window's decor view
 * as the search root, so the activity's content view must already be set. Each lookup throws,
 * naming the field, if the id is absent or the view has a different type. Each binding can be
 * unbound only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class IntegralExchangeResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * cleared.
   */
  private IntegralExchangeResultActivity target;

  @UiThread
  public IntegralExchangeResultActivity_ViewBinding(IntegralExchangeResultActivity target) {
    // The decor view covers the whole window, so every id below is found wherever it sits in the
    // layout, provided the content view has already been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralExchangeResultActivity_ViewBinding(IntegralExchangeResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view cannot be cast
    // to the given class; the quoted field name appears in that error.
    target.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'llOnlineService'", LinearLayout.class);
    target.tvTelService = Utils.findRequiredViewAsType(source, R.id.tv_tel_service, "field 'tvTelService'", TextView.class);
    target.llTelService = Utils.findRequiredViewAsType(source, R.id.ll_tel_service, "field 'llTelService'", LinearLayout.class);

    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);

    target.integralRecommendGoodsLayout = Utils.findRequiredViewAsType(source, R.id.integral_recommend_goods_layout, "field 'integralRecommendGoodsLayout'", LinearLayout.class);
    target.integralRecommendGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recommend_goods_recycler_view, "field 'integralRecommendGoodsRecyclerView'", RecyclerView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeResultActivity target = this.target;
    // The target reference is cleared before the fields, so a second unbind call always reaches
    // this check and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; code that touches these
    // fields after unbinding sees null.
    target.tvOnlineService = null;
    target.llOnlineService = null;
    target.tvTelService = null;
    target.llTelService = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;

    target.integralRecommendGoodsLayout = null;
    target.integralRecommendGoodsRecyclerView = null;
  }
}
