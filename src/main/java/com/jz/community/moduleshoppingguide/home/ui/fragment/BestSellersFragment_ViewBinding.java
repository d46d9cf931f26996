/*
 * Fills BestSellersFragment's rvShoppingGuide and shoppingGuideRefresh fields from the inflated
 * view hierarchy in the constructor, and nulls them again in unbind.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BestSellersFragment_ViewBinding implements Unbinder {
    private BestSellersFragment target;

    @UiThread
    public BestSellersFragment_ViewBinding(BestSellersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.rvShoppingGuide = Utils.findRequiredViewAsType(source, R.id.rv_shopping_guide, "field 'rvShoppingGuide'", RecyclerView.class);
        target.shoppingGuideRefresh = Utils.findRequiredViewAsType(source, R.id.shopping_guide_refresh, "field 'shoppingGuideRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BestSellersFragment target = this.target;
        // Clearing target below makes this binding single-use, so a second unbind call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShoppingGuide = null;
        target.shoppingGuideRefresh = null;
    }
}
