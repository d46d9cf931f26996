/*
 * Connects the views declared in CardBrandGoodsActivity to that activity's fields and clears them
 * again. The one-argument constructor binds against the activity's window decor view, and the
 * two-argument one binds against any given root view. unbind releases the references and may be
 * called only once.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardBrandGoodsActivity_ViewBinding implements Unbinder {
    private CardBrandGoodsActivity target;

    @UiThread
    public CardBrandGoodsActivity_ViewBinding(CardBrandGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CardBrandGoodsActivity_ViewBinding(CardBrandGoodsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view with the id is found or it is not of the given
        // type; the quoted field name is used in that error message.
        target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
        target.cardClassifyGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_classify_goods_recyclerView, "field 'cardClassifyGoodsRecyclerView'", RecyclerView.class);
        target.cardClassifyGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.card_classify_goods_refresh, "field 'cardClassifyGoodsRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields are, so a second unbind sees null and throws instead
        // of running again.
        CardBrandGoodsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of the bound layout.
        target.titleBackLeft = null;
        target.titleName = null;
        target.titleRight = null;
        target.titleRightIv = null;
        target.titleToolbar = null;
        target.cardClassifyGoodsRecyclerView = null;
        target.cardClassifyGoodsRefresh = null;
    }
}
