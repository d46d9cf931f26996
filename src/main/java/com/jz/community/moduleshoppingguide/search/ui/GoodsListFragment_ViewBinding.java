/*
 * Connects GoodsListFragment's view fields to the views of its layout and later releases them. The
 * constructor looks up each view by id under source and stores it in the matching field, and
 * unbind clears those fields along with the target reference.
 */
package com.jz.community.moduleshoppingguide.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  @UiThread
  public GoodsListFragment_ViewBinding(GoodsListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the view is missing or has another
    // type, so the layout must contain every id listed here.
    target.srComprehensiveBtn = Utils.findRequiredViewAsType(source, R.id.sr_comprehensive_btn, "field 'srComprehensiveBtn'", TextView.class);
    target.srPriceTv = Utils.findRequiredViewAsType(source, R.id.sr_price_tv, "field 'srPriceTv'", TextView.class);
    target.srPriceIv = Utils.findRequiredViewAsType(source, R.id.sr_price_iv, "field 'srPriceIv'", ImageView.class);
    target.srPriceBtn = Utils.findRequiredViewAsType(source, R.id.sr_price_btn, "field 'srPriceBtn'", LinearLayout.class);
    target.fragmentSearchParent = Utils.findRequiredViewAsType(source, R.id.fragment_search_parent, "field 'fragmentSearchParent'", LinearLayout.class);
    target.searchChangeBtn = Utils.findRequiredViewAsType(source, R.id.search_change_btn, "field 'searchChangeBtn'", Button.class);
    target.srRv = Utils.findRequiredViewAsType(source, R.id.sr_rv, "field 'srRv'", RecyclerView.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call throw instead of running again.
    GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment holds no views after unbinding; the fields must not
    // be used until they are bound again.
    target.srComprehensiveBtn = null;
    target.srPriceTv = null;
    target.srPriceIv = null;
    target.srPriceBtn = null;
    target.fragmentSearchParent = null;
    target.searchChangeBtn = null;
    target.srRv = null;
    target.srRefresh = null;
  }
}
