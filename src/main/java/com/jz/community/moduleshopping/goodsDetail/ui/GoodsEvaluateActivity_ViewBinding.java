/*
 * Binds the activity's five @BindView fields to views found by id under a root view, and sets them
 * back to null on unbind.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    // The root defaults to the window's decor view, so the content layout must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.evaluateAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_all_recyclerView, "field 'evaluateAllRecyclerView'", RecyclerView.class);
    target.evaluateEmptyParent = Utils.findRequiredViewAsType(source, R.id.evaluate_empty_parent, "field 'evaluateEmptyParent'", LinearLayout.class);
    target.fragmentEvaluateListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_list_refresh, "field 'fragmentEvaluateListRefresh'", SmartRefreshLayout.class);
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbind.
    target.evaluateAllRecyclerView = null;
    target.evaluateEmptyParent = null;
    target.fragmentEvaluateListRefresh = null;
    target.title_toolbar = null;
    target.title_name = null;
  }
}
