/*
 * Binds the four annotated view fields of OriginReleaseEvaluateActivity, including the parent
 * LinearLayout, to layout views by id, and nulls them on unbind. The one-argument form searches
 * the window's decor view, so it must run after the content view is set.
 */
package com.jz.community.moduleorigin.evaluate.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecomm.widget.CustomRecyclerView;
import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OriginReleaseEvaluateActivity_ViewBinding implements Unbinder {
  private OriginReleaseEvaluateActivity target;

  @UiThread
  public OriginReleaseEvaluateActivity_ViewBinding(OriginReleaseEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginReleaseEvaluateActivity_ViewBinding(OriginReleaseEvaluateActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.evaluate_parent_layout = Utils.findRequiredViewAsType(source, R.id.origin_evaluate_parent_layout, "field 'evaluate_parent_layout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_evaluate_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_evaluate_recyclerView, "field 'recyclerView'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginReleaseEvaluateActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, and reading these fields yields null.
    target.titleToolbar = null;
    target.evaluate_parent_layout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
