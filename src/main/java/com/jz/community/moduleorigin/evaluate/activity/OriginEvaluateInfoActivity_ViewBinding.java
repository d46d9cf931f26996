/*
 * Binds OriginEvaluateInfoActivity's three annotated view fields to layout views by id and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OriginEvaluateInfoActivity_ViewBinding implements Unbinder {
  private OriginEvaluateInfoActivity target;

  @UiThread
  public OriginEvaluateInfoActivity_ViewBinding(OriginEvaluateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginEvaluateInfoActivity_ViewBinding(OriginEvaluateInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so a layout
    // without these ids fails at bind time.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_evaluate_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_evaluate_recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginEvaluateInfoActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
