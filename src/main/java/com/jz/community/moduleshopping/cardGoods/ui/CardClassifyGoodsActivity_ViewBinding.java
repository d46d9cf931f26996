/*
 * Binds CardClassifyGoodsActivity's title bar, goods list and refresh layout fields to views found
 * by id under a source view, and sets them back to null on unbind. The constructor must run before
 * the activity touches those fields, and unbind ends the binding for good.
 */
package com.jz.community.moduleshopping.cardGoods.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardClassifyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private CardClassifyGoodsActivity target;

  @UiThread
  public CardClassifyGoodsActivity_ViewBinding(CardClassifyGoodsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardClassifyGoodsActivity_ViewBinding(CardClassifyGoodsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the given class. Lookups run in this order, so a failure stops the assignments after
    // it.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.cardClassifyGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.card_classify_goods_recyclerView, "field 'cardClassifyGoodsRecyclerView'", RecyclerView.class);
    target.cardClassifyGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.card_classify_goods_refresh, "field 'cardClassifyGoodsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardClassifyGoodsActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so activity code that reads them after unbinding gets a
    // NullPointerException.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.cardClassifyGoodsRecyclerView = null;
    target.cardClassifyGoodsRefresh = null;
  }
}
