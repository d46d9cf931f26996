/*
 * Connects RelationOrderActivity's toolbar, refresh layout and list to its layout by id, and
 * unbind clears those three fields. No click handlers are attached, so no Views are kept for
 * unbinding.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelationOrderActivity_ViewBinding implements Unbinder {
  private RelationOrderActivity target;

  @UiThread
  public RelationOrderActivity_ViewBinding(RelationOrderActivity target) {
    // The decor view must already hold the activity's content, so binding runs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationOrderActivity_ViewBinding(RelationOrderActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.relation_order_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.relation_order_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
