/*
 * Copies a SelfGoodsFragment's list and refresh layout out of an inflated root view into its
 * fields, failing on a missing id or wrong view type, and sets both fields back to null on unbind.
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

public class SelfGoodsFragment_ViewBinding implements Unbinder {
  private SelfGoodsFragment target;

  @UiThread
  public SelfGoodsFragment_ViewBinding(SelfGoodsFragment target, View source) {
    this.target = target;

    target.selfGoodsRe = Utils.findRequiredViewAsType(source, R.id.self_goods_re, "field 'selfGoodsRe'", RecyclerView.class);
    target.selfGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.self_goods_refresh, "field 'selfGoodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfGoodsFragment target = this.target;
    // target is nulled just below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selfGoodsRe = null;
    target.selfGoodsRefresh = null;
  }
}
