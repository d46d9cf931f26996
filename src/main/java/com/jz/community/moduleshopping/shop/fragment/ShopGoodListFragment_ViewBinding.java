/*
 * Connects ShopGoodListFragment's view fields to views found by id in a given root, and routes
 * clicks on its four sort and filter controls to onViewClicked. The constructor does all the
 * binding, and unbind reverses it by nulling each field it set and removing the click listeners.
 * Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a repeat click that
 * arrives before the previous one has been handled.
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

public class ShopGoodListFragment_ViewBinding implements Unbinder {
  private ShopGoodListFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners after the fragment fields
   * are cleared.
   */
  private View viewSrComprehensiveBtn;

  private View viewSrPriceBtn;

  private View viewSrSalesBtn;

  private View viewLlScreenBtn;

  @UiThread
  public ShopGoodListFragment_ViewBinding(final ShopGoodListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming this field and method
    // in the message. castView throws if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.sr_comprehensive_btn, "field 'mSrComprehensiveBtn' and method 'onViewClicked'");
    target.mSrComprehensiveBtn = Utils.castView(view, R.id.sr_comprehensive_btn, "field 'mSrComprehensiveBtn'", TextView.class);
    viewSrComprehensiveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSrPriceTv = Utils.findRequiredViewAsType(source, R.id.sr_price_tv, "field 'mSrPriceTv'", TextView.class);
    target.mSrPriceIv = Utils.findRequiredViewAsType(source, R.id.sr_price_iv, "field 'mSrPriceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sr_price_btn, "field 'mSrPriceBtn' and method 'onViewClicked'");
    target.mSrPriceBtn = Utils.castView(view, R.id.sr_price_btn, "field 'mSrPriceBtn'", LinearLayout.class);
    viewSrPriceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sr_sales_btn, "field 'mSrSalesBtn' and method 'onViewClicked'");
    target.mSrSalesBtn = Utils.castView(view, R.id.sr_sales_btn, "field 'mSrSalesBtn'", TextView.class);
    viewSrSalesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSrScreenBtn = Utils.findRequiredViewAsType(source, R.id.sr_screen_btn, "field 'mSrScreenBtn'", TextView.class);
    target.mIvScreenBtn = Utils.findRequiredViewAsType(source, R.id.iv_screen_btn, "field 'mIvScreenBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_btn, "field 'mLlScreenBtn' and method 'onViewClicked'");
    target.mLlScreenBtn = Utils.castView(view, R.id.ll_screen_btn, "field 'mLlScreenBtn'", LinearLayout.class);
    viewLlScreenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'mRecyclerViewGood'", RecyclerView.class);
    target.mFragmentOrderRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_order_refresh, "field 'mFragmentOrderRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodListFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its pending callbacks detect that the view is gone.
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

    // Listeners are removed from the kept views, so clicks after unbinding no longer reach the
    // fragment.
    viewSrComprehensiveBtn.setOnClickListener(null);
    viewSrComprehensiveBtn = null;
    viewSrPriceBtn.setOnClickListener(null);
    viewSrPriceBtn = null;
    viewSrSalesBtn.setOnClickListener(null);
    viewSrSalesBtn = null;
    viewLlScreenBtn.setOnClickListener(null);
    viewLlScreenBtn = null;
  }
}
