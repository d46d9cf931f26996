/*
 * Binds the fragment's list, empty view and refresh layout from the inflated root view by id. It
 * fails with a message naming the field if a view is missing or of the wrong type. unbind nulls
 * those fields and drops the fragment reference.
 */
package com.jz.community.moduleshopping.goodsDetail.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.evaluateAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_all_recyclerView, "field 'evaluateAllRecyclerView'", RecyclerView.class);
    target.evaluateEmptyParent = Utils.findRequiredViewAsType(source, R.id.evaluate_empty_parent, "field 'evaluateEmptyParent'", LinearLayout.class);
    target.fragmentEvaluateListRefresh = Utils.findRequiredViewAsType(source, R.id.fragment_evaluate_list_refresh, "field 'fragmentEvaluateListRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluateAllRecyclerView = null;
    target.evaluateEmptyParent = null;
    target.fragmentEvaluateListRefresh = null;
  }
}
