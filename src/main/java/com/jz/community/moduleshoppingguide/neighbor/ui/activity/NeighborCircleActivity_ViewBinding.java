/*
 * Attaches NeighborCircleActivity's five view fields to views in its layout. The one-argument
 * constructor searches the activity's window decor view. The two-argument constructor finds each
 * id, casts the view to the field's type and assigns it, failing with the quoted field name if a
 * view is missing. unbind sets those fields to null and forgets the target.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborCircleActivity_ViewBinding implements Unbinder {
  private NeighborCircleActivity target;

  @UiThread
  public NeighborCircleActivity_ViewBinding(NeighborCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborCircleActivity_ViewBinding(NeighborCircleActivity target, View source) {
    this.target = target;

    target.circleDynamicBack = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_back, "field 'circleDynamicBack'", ImageView.class);
    target.circleDynamicTitle = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_title, "field 'circleDynamicTitle'", TextView.class);
    target.cfDynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_recyclerView, "field 'cfDynamicRecyclerView'", RecyclerView.class);
    target.cfDynamicRefresh = Utils.findRequiredViewAsType(source, R.id.cf_dynamic_refresh, "field 'cfDynamicRefresh'", SmartRefreshLayout.class);
    target.circle_dynamic_toolbar = Utils.findRequiredViewAsType(source, R.id.circle_dynamic_toolbar, "field 'circle_dynamic_toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborCircleActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleDynamicBack = null;
    target.circleDynamicTitle = null;
    target.cfDynamicRecyclerView = null;
    target.cfDynamicRefresh = null;
    target.circle_dynamic_toolbar = null;
  }
}
