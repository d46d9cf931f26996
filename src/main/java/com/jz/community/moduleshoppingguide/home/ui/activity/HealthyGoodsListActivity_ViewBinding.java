/*
 * Connects the activity's layout views to its fields and sends taps on four sort buttons to its
 * handlers, then undoes both on unbind. The constructor looks up each view by id inside a source
 * view and assigns it to the matching target field. For the four clickable views it also keeps its
 * own reference and attaches a listener that forwards to comClick, priceClick, saleClick or
 * newClick. unbind may run only once after binding: it clears the target's fields and detaches
 * those listeners.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthyGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private HealthyGoodsListActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the next three fields serve
   * the same purpose for the other buttons.
   */
  private View view7f0b0488;

  private View view7f0b0491;

  private View view7f0b0492;

  private View view7f0b0496;

  @UiThread
  public HealthyGoodsListActivity_ViewBinding(HealthyGoodsListActivity target) {
    // Binds against the window's decor view, so every bound id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyGoodsListActivity_ViewBinding(final HealthyGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw instead of returning null when the id is missing; the
    // description string names the field in that error.
    target.channelOutTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'channelOutTitle'", TextView.class);
    target.channelOutToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'channelOutToolbar'", Toolbar.class);
    // Fetched as a plain View first because the same view is both cast into the field and used as
    // the click source.
    view = Utils.findRequiredView(source, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn' and method 'comClick'");
    target.channelOutComprehensiveBtn = Utils.castView(view, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn'", TextView.class);
    view7f0b0488 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not trigger two
    // sort changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.comClick(v);
      }
    });
    target.channelOutPriceTv = Utils.findRequiredViewAsType(source, R.id.channel_out_price_tv, "field 'channelOutPriceTv'", TextView.class);
    target.channelOutPriceIv = Utils.findRequiredViewAsType(source, R.id.channel_out_price_iv, "field 'channelOutPriceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.channel_out_price_btn, "field 'channelOutPriceBtn' and method 'priceClick'");
    target.channelOutPriceBtn = Utils.castView(view, R.id.channel_out_price_btn, "field 'channelOutPriceBtn'", LinearLayout.class);
    view7f0b0491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.priceClick(v);
      }
    });
    target.channelOutSaleTv = Utils.findRequiredViewAsType(source, R.id.channel_out_sale_tv, "field 'channelOutSaleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.channel_out_sale_btn, "field 'channelOutSaleBtn' and method 'saleClick'");
    target.channelOutSaleBtn = Utils.castView(view, R.id.channel_out_sale_btn, "field 'channelOutSaleBtn'", LinearLayout.class);
    view7f0b0492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_out_new_btn, "field 'channelOutNewBtn' and method 'newClick'");
    target.channelOutNewBtn = Utils.castView(view, R.id.channel_out_new_btn, "field 'channelOutNewBtn'", TextView.class);
    view7f0b0496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.newClick(v);
      }
    });
    target.channelOutTypeRv = Utils.findRequiredViewAsType(source, R.id.channel_out_type_rv, "field 'channelOutTypeRv'", RecyclerView.class);
    target.channelOutGoodsRv = Utils.findRequiredViewAsType(source, R.id.channel_out_goods_rv, "field 'channelOutGoodsRv'", RecyclerView.class);
    target.channelOutRefresh = Utils.findRequiredViewAsType(source, R.id.channel_out_refresh, "field 'channelOutRefresh'", SmartRefreshLayout.class);
    target.channelOutParent = Utils.findRequiredViewAsType(source, R.id.channel_out_parent, "field 'channelOutParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyGoodsListActivity target = this.target;
    // A second unbind call fails here rather than silently clearing views that were never bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fields reachable for clearing while the binding itself no longer
    // references the activity.
    this.target = null;

    target.channelOutTitle = null;
    target.channelOutToolbar = null;
    target.channelOutComprehensiveBtn = null;
    target.channelOutPriceTv = null;
    target.channelOutPriceIv = null;
    target.channelOutPriceBtn = null;
    target.channelOutSaleTv = null;
    target.channelOutSaleBtn = null;
    target.channelOutNewBtn = null;
    target.channelOutTypeRv = null;
    target.channelOutGoodsRv = null;
    target.channelOutRefresh = null;
    target.channelOutParent = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view7f0b0488.setOnClickListener(null);
    view7f0b0488 = null;
    view7f0b0491.setOnClickListener(null);
    view7f0b0491 = null;
    view7f0b0492.setOnClickListener(null);
    view7f0b0492 = null;
    view7f0b0496.setOnClickListener(null);
    view7f0b0496 = null;
  }
}
