/*
 * Copies the three views a HomeFindFragment needs out of an inflated root view into the fragment's
 * fields, then sets them back to null on unbind. Each lookup fails with an exception if the id is
 * missing from the layout or the view has a different type.
 */
package com.jz.community.moduleshoppingguide.home.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFindFragment_ViewBinding implements Unbinder {
  private HomeFindFragment target;

  @UiThread
  public HomeFindFragment_ViewBinding(HomeFindFragment target, View source) {
    this.target = target;

    target.rvHomeFind = Utils.findRequiredViewAsType(source, R.id.rv_home_find, "field 'rvHomeFind'", RecyclerView.class);
    target.homeFindLayout = Utils.findRequiredViewAsType(source, R.id.home_find_layout, "field 'homeFindLayout'", RelativeLayout.class);
    target.homeMainRefresh = Utils.findRequiredViewAsType(source, R.id.home_main_refresh, "field 'homeMainRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFindFragment target = this.target;
    // The target reference is cleared just below, so a second call to unbind throws here instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHomeFind = null;
    target.homeFindLayout = null;
    target.homeMainRefresh = null;
  }
}
