/*
 * Attaches a ChannelGoodsListActivity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the activity. It also wires four clickable
 * views to the activity's click methods through debouncing listeners, and keeps those four views
 * here so unbind can detach them later. unbind must run once, after binding and before the
 * activity is dropped; a second call throws.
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

public class ChannelGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private ChannelGoodsListActivity target;

  /**
   * Kept only so unbind can remove the listener set on the comprehensive button; the next three
   * fields do the same for the price, sale and new buttons.
   */
  private View view2131427518;

  private View view2131427522;

  private View view2131427526;

  private View view2131427520;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ChannelGoodsListActivity_ViewBinding(ChannelGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelGoodsListActivity_ViewBinding(final ChannelGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout lacking any of these ids fails here rather than later with a null field.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    // A clickable view is fetched once as a plain View, then cast for the field and reused as the
    // click target; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn' and method 'comClick'");
    target.channelOutComprehensiveBtn = Utils.castView(view, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn'", TextView.class);
    view2131427518 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap calls comClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comClick(p0);
      }
    });
    target.channelOutPriceTv = Utils.findRequiredViewAsType(source, R.id.channel_out_price_tv, "field 'channelOutPriceTv'", TextView.class);
    target.channelOutPriceIv = Utils.findRequiredViewAsType(source, R.id.channel_out_price_iv, "field 'channelOutPriceIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.channel_out_price_btn, "field 'channelOutPriceBtn' and method 'priceClick'");
    target.channelOutPriceBtn = Utils.castView(view, R.id.channel_out_price_btn, "field 'channelOutPriceBtn'", LinearLayout.class);
    view2131427522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceClick(p0);
      }
    });
    target.channelOutSaleTv = Utils.findRequiredViewAsType(source, R.id.channel_out_sale_tv, "field 'channelOutSaleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.channel_out_sale_btn, "field 'channelOutSaleBtn' and method 'saleClick'");
    target.channelOutSaleBtn = Utils.castView(view, R.id.channel_out_sale_btn, "field 'channelOutSaleBtn'", LinearLayout.class);
    view2131427526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_out_new_btn, "field 'channelOutNewBtn' and method 'newClick'");
    target.channelOutNewBtn = Utils.castView(view, R.id.channel_out_new_btn, "field 'channelOutNewBtn'", TextView.class);
    view2131427520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newClick(p0);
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
    // The local copy keeps the activity reachable for the nulling below, while clearing the field
    // first makes any later call hit the exception.
    ChannelGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_toolbar = null;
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

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable.
    view2131427518.setOnClickListener(null);
    view2131427518 = null;
    view2131427522.setOnClickListener(null);
    view2131427522 = null;
    view2131427526.setOnClickListener(null);
    view2131427526 = null;
    view2131427520.setOnClickListener(null);
    view2131427520 = null;
  }
}
