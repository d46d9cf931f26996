/*
 * Connects the activity's annotated view fields to views by id, and disconnects them again. The
 * constructor finds each required view in the source view and assigns it to the target's field, so
 * those fields are set as soon as binding finishes. unbind sets every field back to null and drops
 * the target, which marks the binding as cleared. A second unbind call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralExchangeOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. A null value means the bindings were already cleared.
     */
    private IntegralExchangeOrderDetailActivity target;

    @UiThread
    public IntegralExchangeOrderDetailActivity_ViewBinding(IntegralExchangeOrderDetailActivity target) {
        // The window's decor view is the root of the search, so every view in the activity's
        // content can be found. The window must already exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralExchangeOrderDetailActivity_ViewBinding(IntegralExchangeOrderDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing under the source or the view has a
        // different type. The quoted string names the field in that error. These lookups use R
        // ids, while the activity's annotations refer to the same resources through R2.
        target.integralItemImage = Utils.findRequiredViewAsType(source, R.id.integral_item_image, "field 'integralItemImage'", ImageView.class);
        target.integralItemTitle = Utils.findRequiredViewAsType(source, R.id.integral_item_title, "field 'integralItemTitle'", TextView.class);
        target.integralItemSurplus = Utils.findRequiredViewAsType(source, R.id.integral_item_surplus, "field 'integralItemSurplus'", TextView.class);
        target.integralItemTv = Utils.findRequiredViewAsType(source, R.id.integral_item_tv, "field 'integralItemTv'", TextView.class);
        target.integralLimitedGradItemLayout = Utils.findRequiredViewAsType(source, R.id.integral_limited_grad_item_layout, "field 'integralLimitedGradItemLayout'", LinearLayout.class);
        target.integralConsigneeTv = Utils.findRequiredViewAsType(source, R.id.integral_consignee_tv, "field 'integralConsigneeTv'", TextView.class);
        target.integralPhoneTv = Utils.findRequiredViewAsType(source, R.id.integral_phone_tv, "field 'integralPhoneTv'", TextView.class);
        target.integralAddressTv = Utils.findRequiredViewAsType(source, R.id.integral_address_tv, "field 'integralAddressTv'", TextView.class);
        target.integralExpressTv = Utils.findRequiredViewAsType(source, R.id.integral_express_tv, "field 'integralExpressTv'", TextView.class);
        target.integralNumberTv = Utils.findRequiredViewAsType(source, R.id.integral_number_tv, "field 'integralNumberTv'", TextView.class);
        target.integralExchangeNumTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_num_tv, "field 'integralExchangeNumTv'", TextView.class);
        target.needIntegralTv = Utils.findRequiredViewAsType(source, R.id.need_integral_tv, "field 'needIntegralTv'", TextView.class);
        target.integralOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.integral_order_number_tv, "field 'integralOrderNumberTv'", TextView.class);
        target.integralExchangeTimeTv = Utils.findRequiredViewAsType(source, R.id.integral_exchange_time_tv, "field 'integralExchangeTimeTv'", TextView.class);
        target.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
        target.llOnlineService = Utils.findRequiredViewAsType(source, R.id.ll_online_service, "field 'llOnlineService'", LinearLayout.class);
        target.tvTelService = Utils.findRequiredViewAsType(source, R.id.tv_tel_service, "field 'tvTelService'", TextView.class);
        target.llTelService = Utils.findRequiredViewAsType(source, R.id.ll_tel_service, "field 'llTelService'", LinearLayout.class);
        target.integralNumberLayout = Utils.findRequiredViewAsType(source, R.id.integral_number_layout, "field 'integralNumberLayout'", LinearLayout.class);
        target.integralExpressLayout = Utils.findRequiredViewAsType(source, R.id.integral_express_layout, "field 'integralExpressLayout'", LinearLayout.class);
        target.integralOrderRefresh = Utils.findRequiredViewAsType(source, R.id.integral_order_refresh, "field 'integralOrderRefresh'", SmartRefreshLayout.class);
        target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeOrderDetailActivity target = this.target;
        // Rejects a repeated unbind instead of nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are reset.
        this.target = null;

        // Nulling each field releases the activity's references to the view tree. After this, any
        // code that touches these fields sees null.
        target.integralItemImage = null;
        target.integralItemTitle = null;
        target.integralItemSurplus = null;
        target.integralItemTv = null;
        target.integralLimitedGradItemLayout = null;
        target.integralConsigneeTv = null;
        target.integralPhoneTv = null;
        target.integralAddressTv = null;
        target.integralExpressTv = null;
        target.integralNumberTv = null;
        target.integralExchangeNumTv = null;
        target.needIntegralTv = null;
        target.integralOrderNumberTv = null;
        target.integralExchangeTimeTv = null;
        target.tvOnlineService = null;
        target.llOnlineService = null;
        target.tvTelService = null;
        target.llTelService = null;
        target.integralNumberLayout = null;
        target.integralExpressLayout = null;
        target.integralOrderRefresh = null;
        target.titleNewBackLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIv = null;
        target.titleToolbar = null;
    }
}
