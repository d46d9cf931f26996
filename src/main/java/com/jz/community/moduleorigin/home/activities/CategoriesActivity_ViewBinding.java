/*
 * Connects CategoriesActivity's annotated fields to views found under a root view and wires four
 * click handlers through debouncing listeners. Fields are assigned in the constructor. unbind
 * clears those fields and detaches the listeners, and it may run only once.
 */
package com.jz.community.moduleorigin.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoriesActivity_ViewBinding implements Unbinder {
  private CategoriesActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners. Two of them have no
   * field on the activity, so this is the only reference to them.
   */
  private View view2131428384;

  private View view2131428389;

  private View view2131428528;

  private View view2131428387;

  @UiThread
  public CategoriesActivity_ViewBinding(CategoriesActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoriesActivity_ViewBinding(final CategoriesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is another type; the quoted text names the field in
    // that error.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.origin_categories_title_layout, "field 'title_layout'", LinearLayout.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.origin_categories_title_recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.select_layout = Utils.findRequiredViewAsType(source, R.id.origin_categories_select_layout, "field 'select_layout'", LinearLayout.class);
    // A view with both a field and a click method is found once, then cast, assigned, stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sort_comprehensive' and method 'onOriginSearchSortComprehensive'");
    target.sort_comprehensive = Utils.castView(view, R.id.sort_title_comprehensive_text, "field 'sort_comprehensive'", TextView.class);
    view2131428384 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginSearchSortComprehensive();
      }
    });
    target.sort_price_text = Utils.findRequiredViewAsType(source, R.id.sort_title_price_text, "field 'sort_price_text'", TextView.class);
    target.sort_price_image = Utils.findRequiredViewAsType(source, R.id.sort_title_price_image, "field 'sort_price_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sort_title_sales_volume_text, "field 'sort_sales_volume' and method 'onOriginSearchSalesVolume'");
    target.sort_sales_volume = Utils.castView(view, R.id.sort_title_sales_volume_text, "field 'sort_sales_volume'", TextView.class);
    view2131428389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginSearchSalesVolume();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_categories_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_categories_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the click method is bound for the search button and the price layout; the activity
    // holds no field for either.
    view = Utils.findRequiredView(source, R.id.title_search_btn, "method 'onOriginCategorySearchBtn'");
    view2131428528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginCategorySearchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "method 'onOriginSearchSortPriceDown'");
    view2131428387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginSearchSortPriceDown();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesActivity target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.titleToolbar = null;
    target.title_name = null;
    target.title_layout = null;
    target.titleRecyclerView = null;
    target.select_layout = null;
    target.sort_comprehensive = null;
    target.sort_price_text = null;
    target.sort_price_image = null;
    target.sort_sales_volume = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // The listeners capture target, so they are removed to release the activity.
    view2131428384.setOnClickListener(null);
    view2131428384 = null;
    view2131428389.setOnClickListener(null);
    view2131428389 = null;
    view2131428528.setOnClickListener(null);
    view2131428528 = null;
    view2131428387.setOnClickListener(null);
    view2131428387 = null;
  }
}
