/*
 * Connects ShopGoodFragment's annotated fields to views found by ID in the given layout and sends
 * clicks on four of them to onViewClicked. The constructor does all the lookups at once and keeps
 * the four clickable views so unbind can remove their listeners. unbind then sets every field to
 * null, and a second call throws.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ShopGoodFragment target;

    /**
     * Kept only so unbind can clear their click listeners; in order, they are the overall, price,
     * sales and filter buttons.
     */
    private View view55af;
    private View view5a28;
    private View viewd613;
    private View view69da;

    @UiThread
    public ShopGoodFragment_ViewBinding(final ShopGoodFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the ID is missing from the layout,
        // so every view looked up here must exist in it.
        view = Utils.findRequiredView(source, R.id.sr_comprehensive_btn, "field 'mSrComprehensiveBtn' and method 'onViewClicked'");
        target.mSrComprehensiveBtn = Utils.castView(view, R.id.sr_comprehensive_btn, "field 'mSrComprehensiveBtn'", TextView.class);
        view55af = view;
        // DebouncingOnClickListener drops a click that follows another one too closely, then
        // passes the clicked view to onViewClicked so the fragment can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.mSrPriceTv = Utils.findRequiredViewAsType(source, R.id.sr_price_tv, "field 'mSrPriceTv'", TextView.class);
        target.mSrPriceIv = Utils.findRequiredViewAsType(source, R.id.sr_price_iv, "field 'mSrPriceIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sr_price_btn, "field 'mSrPriceBtn' and method 'onViewClicked'");
        target.mSrPriceBtn = Utils.castView(view, R.id.sr_price_btn, "field 'mSrPriceBtn'", LinearLayout.class);
        view5a28 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sr_sales_btn, "field 'mSrSalesBtn' and method 'onViewClicked'");
        target.mSrSalesBtn = Utils.castView(view, R.id.sr_sales_btn, "field 'mSrSalesBtn'", TextView.class);
        viewd613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mSrScreenBtn = Utils.findRequiredViewAsType(source, R.id.sr_screen_btn, "field 'mSrScreenBtn'", TextView.class);
        target.mIvScreenBtn = Utils.findRequiredViewAsType(source, R.id.iv_screen_btn, "field 'mIvScreenBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_screen_btn, "field 'mLlScreenBtn' and method 'onViewClicked'");
        target.mLlScreenBtn = Utils.castView(view, R.id.ll_screen_btn, "field 'mLlScreenBtn'", LinearLayout.class);
        view69da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mRecyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'mRecyclerViewGood'", RecyclerView.class);
        target.mFragmentOrderRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_order_refresh, "field 'mFragmentOrderRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopGoodFragment target = this.target;
        // A second unbind fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrComprehensiveBtn = null;
        target.mSrPriceTv = null;
        target.mSrPriceIv = null;
        target.mSrPriceBtn = null;
        target.mSrSalesBtn = null;
        target.mSrScreenBtn = null;
        target.mIvScreenBtn = null;
        target.mLlScreenBtn = null;
        target.mRecyclerViewGood = null;
        target.mFragmentOrderRefresh = null;

        // Removing each listener drops the anonymous listener's reference to the fragment before
        // the held view itself is released.
        view55af.setOnClickListener(null);
        view55af = null;
        view5a28.setOnClickListener(null);
        view5a28 = null;
        viewd613.setOnClickListener(null);
        viewd613 = null;
        view69da.setOnClickListener(null);
        view69da = null;
    }
}
