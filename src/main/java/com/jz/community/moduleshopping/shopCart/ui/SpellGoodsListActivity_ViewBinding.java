/*
 * Binds SpellGoodsListActivity's annotated fields to views found by id, wires four click targets
 * to its sort handlers, and undoes both on unbind. The constructor must run after the activity's
 * content view is set, because each lookup is required and fails when an id is missing or the view
 * has the wrong type. Views that carry a click listener are also kept in fields here, so unbind
 * can detach their listeners after the activity's own fields are nulled.
 */
package com.jz.community.moduleshopping.shopCart.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private SpellGoodsListActivity target;

  /**
   * Views holding the click listeners set in the constructor, kept only so that unbind can remove
   * those listeners.
   */
  private View sortTitleComprehensiveTextView;
  private View sortTitleSalesVolumeTextView;
  private View sortTitleNewTextView;
  private View sortTitlePriceLayoutView;

  @UiThread
  public SpellGoodsListActivity_ViewBinding(SpellGoodsListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpellGoodsListActivity_ViewBinding(final SpellGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message when the view is missing or is not
    // of the expected type.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // One lookup serves both as the field value and as the click source, so the cast and the
    // listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText' and method 'comprehensiveClick'");
    target.sortTitleComprehensiveText = Utils.castView(view, R.id.sort_title_comprehensive_text, "field 'sortTitleComprehensiveText'", TextView.class);
    sortTitleComprehensiveTextView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comprehensiveClick();
      }
    });
    target.sortTitlePriceText = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'sortTitlePriceText'", TextView.class);
    target.sortTitlePriceImage = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'sortTitlePriceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText' and method 'salesClick'");
    target.sortTitleSalesVolumeText = Utils.castView(view, R.id.sort_title_sales_volume_text, "field 'sortTitleSalesVolumeText'", TextView.class);
    sortTitleSalesVolumeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.salesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_new_text, "field 'sortTitleNewText' and method 'newClick'");
    target.sortTitleNewText = Utils.castView(view, R.id.sort_title_new_text, "field 'sortTitleNewText'", TextView.class);
    sortTitleNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newClick();
      }
    });
    target.togetherGoodsRv = Utils.findRequiredViewAsType(source, R.id.together_goods_rv, "field 'togetherGoodsRv'", RecyclerView.class);
    target.togetherRefresh = Utils.findRequiredViewAsType(source, R.id.together_refresh, "field 'togetherRefresh'", SmartRefreshLayout.class);
    // The price layout has no field in the activity; only its listener is set, and that listener
    // calls priceClick.
    view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "method 'priceClick'");
    sortTitlePriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priceClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpellGoodsListActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.sortTitleComprehensiveText = null;
    target.sortTitlePriceText = null;
    target.sortTitlePriceImage = null;
    target.sortTitleSalesVolumeText = null;
    target.sortTitleNewText = null;
    target.togetherGoodsRv = null;
    target.togetherRefresh = null;

    // Removing the listeners stops these views from holding the anonymous listeners, each of which
    // references the activity.
    sortTitleComprehensiveTextView.setOnClickListener(null);
    sortTitleComprehensiveTextView = null;
    sortTitleSalesVolumeTextView.setOnClickListener(null);
    sortTitleSalesVolumeTextView = null;
    sortTitleNewTextView.setOnClickListener(null);
    sortTitleNewTextView = null;
    sortTitlePriceLayoutView.setOnClickListener(null);
    sortTitlePriceLayoutView = null;
  }
}
