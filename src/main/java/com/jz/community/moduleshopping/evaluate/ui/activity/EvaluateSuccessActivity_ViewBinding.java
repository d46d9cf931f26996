/*
 * Connects the activity's six annotated view fields to the views with matching ids and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails when the id is absent or
 * the view has another type. The one-argument constructor searches the activity's window decor
 * view.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateSuccessActivity_ViewBinding implements Unbinder {
  private EvaluateSuccessActivity target;

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateSuccessActivity_ViewBinding(EvaluateSuccessActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
    target.mEvaluateSuccessRecycleView = Utils.findRequiredViewAsType(source, R.id.evaluate_success_recycleView, "field 'mEvaluateSuccessRecycleView'", RecyclerView.class);
    target.mValuateSuccessRefresh = Utils.findRequiredViewAsType(source, R.id.valuate_success_refresh, "field 'mValuateSuccessRefresh'", SmartRefreshLayout.class);
    target.mLlEvaluateSuccessHeadTop = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_success_head_top, "field 'mLlEvaluateSuccessHeadTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateSuccessActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the bound views.
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleToolbar = null;
    target.mEvaluateSuccessRecycleView = null;
    target.mValuateSuccessRefresh = null;
    target.mLlEvaluateSuccessHeadTop = null;
  }
}
