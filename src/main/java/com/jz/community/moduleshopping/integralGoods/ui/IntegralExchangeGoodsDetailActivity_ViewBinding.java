/*
 * Binds the 25 widgets of the goods detail layout into fields of
 * IntegralExchangeGoodsDetailActivity, and later clears them. The two-argument constructor looks
 * up each view by resource ID under a given root, checks it against the field's type and stores it
 * in the activity. The one-argument constructor uses the activity window's decor view as that
 * root. unbind works only once after construction: it drops the stored activity and nulls every
 * field the constructor set, so the activity no longer holds its views.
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

import com.jz.community.commview.view.widget.AmountView;
import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

public class IntegralExchangeGoodsDetailActivity_ViewBinding implements Unbinder {
    private IntegralExchangeGoodsDetailActivity target;

    /**
     * Use this entry for an activity whose layout is already inflated. The decor view is the top
     * of the window's hierarchy, so every ID below is searched across the whole window. Calling it
     * before the layout is set would make the required lookups fail.
     */
    @UiThread
    public IntegralExchangeGoodsDetailActivity_ViewBinding(IntegralExchangeGoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralExchangeGoodsDetailActivity_ViewBinding(IntegralExchangeGoodsDetailActivity target, View source) {
        // Kept so unbind knows which activity to clear and can detect a second call.
        this.target = target;

        // Each lookup throws if the ID is not under source or the view is not of the given class.
        // The quoted field text only goes into that error message. The lines are independent of
        // each other, so their order does not matter.
        target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
        target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
        target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.integralItemImage = Utils.findRequiredViewAsType(source, R.id.integral_item_image, "field 'integralItemImage'", ImageView.class);
        target.integralItemTitle = Utils.findRequiredViewAsType(source, R.id.integral_item_title, "field 'integralItemTitle'", TextView.class);
        target.integralItemSurplus = Utils.findRequiredViewAsType(source, R.id.integral_item_surplus, "field 'integralItemSurplus'", TextView.class);
        target.integralItemTv = Utils.findRequiredViewAsType(source, R.id.integral_item_tv, "field 'integralItemTv'", TextView.class);
        target.integralLimitedGradItemLayout = Utils.findRequiredViewAsType(source, R.id.integral_limited_grad_item_layout, "field 'integralLimitedGradItemLayout'", LinearLayout.class);
        target.integralAmountView = Utils.findRequiredViewAsType(source, R.id.integral_amount_view, "field 'integralAmountView'", AmountView.class);
        target.integralGoodsLimitNumTv = Utils.findRequiredViewAsType(source, R.id.integral_goods_limitNum_tv, "field 'integralGoodsLimitNumTv'", TextView.class);
        target.integralNoticeTv = Utils.findRequiredViewAsType(source, R.id.integral_notice_tv, "field 'integralNoticeTv'", TextView.class);
        // This is the Tencent SDK WebView, not the platform class, so the view with this ID in the
        // layout must be of that SDK type to pass the type check.
        target.integralWebview = Utils.findRequiredViewAsType(source, R.id.integral_webview, "field 'integralWebview'", WebView.class);
        target.integralGoodsTimeTv = Utils.findRequiredViewAsType(source, R.id.integral_goods_time_tv, "field 'integralGoodsTimeTv'", TextView.class);
        target.integralGoodsTimeLayout = Utils.findRequiredViewAsType(source, R.id.integral_goods_time_layout, "field 'integralGoodsTimeLayout'", LinearLayout.class);
        target.integralAmountTv = Utils.findRequiredViewAsType(source, R.id.integral_amount_tv, "field 'integralAmountTv'", TextView.class);
        target.integralExchangeBtn = Utils.findRequiredViewAsType(source, R.id.integral_exchange_btn, "field 'integralExchangeBtn'", Button.class);
        target.integralGoodsDetailBottomLayout = Utils.findRequiredViewAsType(source, R.id.integral_goods_detail_bottom_layout, "field 'integralGoodsDetailBottomLayout'", LinearLayout.class);
        target.integralExchangeDetailImageLayout = Utils.findRequiredViewAsType(source, R.id.integral_exchange_detail_image_layout, "field 'integralExchangeDetailImageLayout'", LinearLayout.class);
        target.integralTransparentIv = Utils.findRequiredViewAsType(source, R.id.integral_transparent_iv, "field 'integralTransparentIv'", ImageView.class);
        target.integralGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.integral_goods_refresh, "field 'integralGoodsRefresh'", SmartRefreshLayout.class);
    }

    /**
     * Clears the bindings. The CallSuper mark requires any override of unbind to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeGoodsDetailActivity target = this.target;
        // A second unbind fails fast here instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the check above even though the
        // activity still exists.
        this.target = null;

        // These 25 assignments mirror the constructor's lookups one for one. A field added there
        // must also be nulled here, or the activity keeps a reference to that view after
        // unbinding.
        target.titleNewBackLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIv = null;
        target.shareCardIv = null;
        target.shareCardTv = null;
        target.rlCardDetailLiwu = null;
        target.titleToolbar = null;
        target.integralItemImage = null;
        target.integralItemTitle = null;
        target.integralItemSurplus = null;
        target.integralItemTv = null;
        target.integralLimitedGradItemLayout = null;
        target.integralAmountView = null;
        target.integralGoodsLimitNumTv = null;
        target.integralNoticeTv = null;
        target.integralWebview = null;
        target.integralGoodsTimeTv = null;
        target.integralGoodsTimeLayout = null;
        target.integralAmountTv = null;
        target.integralExchangeBtn = null;
        target.integralGoodsDetailBottomLayout = null;
        target.integralExchangeDetailImageLayout = null;
        target.integralTransparentIv = null;
        target.integralGoodsRefresh = null;
    }
}
