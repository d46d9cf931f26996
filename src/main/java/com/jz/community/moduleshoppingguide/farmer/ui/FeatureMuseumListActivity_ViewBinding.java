/*
 * Binds FeatureMuseumListActivity's five view fields, covering the title bar, the list and the
 * refresh layout, to views found by id, and clears them on unbind. Every lookup is required, so a
 * layout that lacks any of these ids, or holds a view of another type, makes construction fail.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeatureMuseumListActivity_ViewBinding implements Unbinder {
  private FeatureMuseumListActivity target;

  @UiThread
  public FeatureMuseumListActivity_ViewBinding(FeatureMuseumListActivity target) {
    // Searches from the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeatureMuseumListActivity_ViewBinding(FeatureMuseumListActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.featureMuseumRecycleView = Utils.findRequiredViewAsType(source, R.id.feature_museum_recycleView, "field 'featureMuseumRecycleView'", RecyclerView.class);
    target.featureMuseumRefresh = Utils.findRequiredViewAsType(source, R.id.feature_museum_refresh, "field 'featureMuseumRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeatureMuseumListActivity target = this.target;
    // A binding can be cleared once; a second unbind throws, and target is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleToolbar = null;
    target.featureMuseumRecycleView = null;
    target.featureMuseumRefresh = null;
  }
}
