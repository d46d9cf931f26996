package com.jz.community.moduleshoppingguide.search.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopNearFragment's three view fields from the fragment's inflated view.
 */
public class ShopNearFragment_ViewBinding implements Unbinder {
  private ShopNearFragment target;

  @UiThread
  public ShopNearFragment_ViewBinding(ShopNearFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from source or its view has another type.
    target.rvNeighbour = Utils.findRequiredViewAsType(source, R.id.rv_neighbour, "field 'rvNeighbour'", RecyclerView.class);
    target.srRefreshNeighbour = Utils.findRequiredViewAsType(source, R.id.sr_refresh_neighbour, "field 'srRefreshNeighbour'", SmartRefreshLayout.class);
    target.fragmentNearSearchParent = Utils.findRequiredViewAsType(source, R.id.fragment_near_search_parent, "field 'fragmentNearSearchParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNearFragment target = this.target;
    // Unbinding twice throws. The fields are nulled so the fragment drops its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNeighbour = null;
    target.srRefreshNeighbour = null;
    target.fragmentNearSearchParent = null;
  }
}
