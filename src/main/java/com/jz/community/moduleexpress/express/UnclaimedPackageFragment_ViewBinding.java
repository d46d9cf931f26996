/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root view, and clears them again in unbind.
 */
package com.jz.community.moduleexpress.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleexpress.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnclaimedPackageFragment_ViewBinding implements Unbinder {
  private UnclaimedPackageFragment target;

  @UiThread
  public UnclaimedPackageFragment_ViewBinding(UnclaimedPackageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type.
    target.unclaimedPackageRv = Utils.findRequiredViewAsType(source, R.id.unclaimed_package_rv, "field 'unclaimedPackageRv'", RecyclerView.class);
    target.unclaimedPackageRefresh = Utils.findRequiredViewAsType(source, R.id.unclaimed_package_refresh, "field 'unclaimedPackageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnclaimedPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a second unbind call hits the exception above.
    this.target = null;

    target.unclaimedPackageRv = null;
    target.unclaimedPackageRefresh = null;
  }
}
