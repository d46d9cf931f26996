/*
 * Binds the goods list screen's title bar, list, refresh layout and empty-state views into the
 * activity's fields, and nulls them on unbind. The single-argument constructor searches the
 * window's decor view, so it must run after the content view is set. unbind works once per
 * instance.
 */
package com.jz.community.moduleshopping.integralGoods.ui;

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

public class IntegralGoodsActivity_ViewBinding implements Unbinder {
  private IntegralGoodsActivity target;

  @UiThread
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target) {
    // Delegates with the decor view as root; if the layout is not yet inflated, the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view is not
    // of the requested class.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);

    target.integralRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recyclerView, "field 'integralRecyclerView'", RecyclerView.class);
    target.integralGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.integral_goods_refresh, "field 'integralGoodsRefresh'", SmartRefreshLayout.class);
    target.no_data_empty = Utils.findRequiredViewAsType(source, R.id.no_data_empty, "field 'no_data_empty'", LinearLayout.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsActivity target = this.target;
    // Clearing target first means a repeated unbind always fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleToolbar = null;
    target.integralRecyclerView = null;
    target.integralGoodsRefresh = null;
    target.no_data_empty = null;
    target.emptyTxt = null;
  }
}
