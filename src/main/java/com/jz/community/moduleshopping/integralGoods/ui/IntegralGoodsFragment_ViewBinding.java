/*
 * Assigns the fragment's list and empty-state views, found under the given source view, to its
 * fields, and nulls them on unbind. Each lookup throws, naming the field, if the id is missing or
 * of another type, and a second unbind throws.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class IntegralGoodsFragment_ViewBinding implements Unbinder {
  private IntegralGoodsFragment target;

  @UiThread
  public IntegralGoodsFragment_ViewBinding(IntegralGoodsFragment target, View source) {
    this.target = target;

    target.integralRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recyclerView, "field 'integralRecyclerView'", RecyclerView.class);
    target.no_data_empty = Utils.findRequiredViewAsType(source, R.id.no_data_empty, "field 'no_data_empty'", LinearLayout.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated unbind call is caught by the check above.
    this.target = null;

    target.integralRecyclerView = null;
    target.no_data_empty = null;
    target.emptyTxt = null;
  }
}
