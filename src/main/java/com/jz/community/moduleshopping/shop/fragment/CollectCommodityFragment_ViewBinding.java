/*
 * Connects the fragment's recycler view and refresh layout fields to views found by id in the
 * given source view, and sets them back to null on unbind.
 */
package com.jz.community.moduleshopping.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectCommodityFragment_ViewBinding implements Unbinder {
  private CollectCommodityFragment target;

  @UiThread
  public CollectCommodityFragment_ViewBinding(CollectCommodityFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'recyclerView'", CustomRecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout1, "field 'mSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCommodityFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
