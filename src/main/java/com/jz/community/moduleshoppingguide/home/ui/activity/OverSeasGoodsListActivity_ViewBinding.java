/*
 * Links OverSeasGoodsListActivity's annotated fields to views found under a root view, and sends
 * clicks on the four sort buttons to comClick, priceClick, saleClick and newClick. The
 * one-argument constructor uses the activity's window decor view as that root. Each lookup fails
 * with an exception naming the field when the id is missing or the view has another type. The four
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's fields. A second call to unbind throws.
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

public class OverSeasGoodsListActivity_ViewBinding implements Unbinder {
  private OverSeasGoodsListActivity target;

  /**
   * These four fields exist only so unbind can reach the views whose click listeners it must
   * remove.
   */
  private View view2131427518;

  private View view2131427522;

  private View view2131427526;

  private View view2131427520;

  @UiThread
  public OverSeasGoodsListActivity_ViewBinding(OverSeasGoodsListActivity target) {
    // Binding from the decor view covers every view in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverSeasGoodsListActivity_ViewBinding(final OverSeasGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are found and cast in a single step; the string names the field
    // in any failure message.
    target.channelOutTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'channelOutTitle'", TextView.class);
    target.channelOutToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'channelOutToolbar'", Toolbar.class);
    // For clickable views the lookup and the cast are separate, so the view can also be kept for
    // unbind; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn' and method 'comClick'");
    target.channelOutComprehensiveBtn = Utils.castView(view, R.id.channel_out_comprehensive_btn, "field 'channelOutComprehensiveBtn'", TextView.class);
    view2131427518 = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not send two goods requests.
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
    OverSeasGoodsListActivity target = this.target;
    // Unbinding is allowed only once; a second call fails here before anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call take the exception path above.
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

    // Removing each listener releases the anonymous listener and its reference to the activity;
    // the view field is then cleared.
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
