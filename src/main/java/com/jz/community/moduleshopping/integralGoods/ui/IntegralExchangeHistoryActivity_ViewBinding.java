/*
 * Binds the eight widgets of the exchange history layout into IntegralExchangeHistoryActivity's
 * fields, and clears them on unbind. Views are found by ID under a root view and type-checked as
 * they are stored. unbind may run only once, and it nulls every field the constructor filled.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralExchangeHistoryActivity_ViewBinding implements Unbinder {
    private IntegralExchangeHistoryActivity target;

    /**
     * Searches the activity window's decor view, so the layout must already be set on the
     * activity.
     */
    @UiThread
    public IntegralExchangeHistoryActivity_ViewBinding(IntegralExchangeHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralExchangeHistoryActivity_ViewBinding(IntegralExchangeHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has another class, naming the field
        // in the message.
        target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.integralRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recyclerView, "field 'integralRecyclerView'", RecyclerView.class);
        target.integralGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.integral_goods_refresh, "field 'integralGoodsRefresh'", SmartRefreshLayout.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.integralExchangeLayout = Utils.findRequiredViewAsType(source, R.id.integral_exchange_layout, "field 'integralExchangeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeHistoryActivity target = this.target;
        // Guards against a second unbind. target is nulled before the fields, so any repeat call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Mirrors the constructor's eight assignments, so the activity holds no views after
        // unbinding.
        target.titleBackLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleToolbar = null;
        target.integralRecyclerView = null;
        target.integralGoodsRefresh = null;
        target.titleRightIv = null;
        target.integralExchangeLayout = null;
    }
}
