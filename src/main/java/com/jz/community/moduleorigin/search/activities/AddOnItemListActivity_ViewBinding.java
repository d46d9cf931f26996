/*
 * Binds AddOnItemListActivity to its layout: it finds each required view by id, casts it into the
 * activity's fields, and attaches click listeners that call the activity's handlers. The clickable
 * views are also kept here so that unbind can detach their listeners and clear every reference.
 * unbind may run only once.
 */
package com.jz.community.moduleorigin.search.activities;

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

public class AddOnItemListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what makes a second unbind call fail.
   */
  private AddOnItemListActivity target;

  /**
   * These are held only so that unbind can remove their click listeners.
   */
  private View sortComprehensiveView;
  private View sortSalesVolumeView;
  private View searchButtonView;
  private View sortPriceLayoutView;

  @UiThread
  public AddOnItemListActivity_ViewBinding(AddOnItemListActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOnItemListActivity_ViewBinding(final AddOnItemListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sort_title_comprehensive_text, "field 'sort_comprehensive' and method 'onOriginSearchSortComprehensive'");
    target.sort_comprehensive = Utils.castView(view, R.id.sort_title_comprehensive_text, "field 'sort_comprehensive'", TextView.class);
    sortComprehensiveView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession,
    // so a double tap runs the handler once.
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
    sortSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOriginSearchSalesVolume();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortMenuLayout = Utils.findRequiredViewAsType(source, R.id.layout_sort_menu, "field 'sortMenuLayout'", LinearLayout.class);
    // This view has no field in the activity; it is looked up only to attach the search handler.
    view = Utils.findRequiredView(source, R.id.title_search_btn, "method 'search'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // The price sort is bound on the enclosing layout rather than on its text or image, so a tap
    // anywhere in it toggles the order.
    view = Utils.findRequiredView(source, R.id.sort_title_price_layout, "method 'onOriginSearchSortPriceDown'");
    sortPriceLayoutView = view;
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
    AddOnItemListActivity target = this.target;
    // Binding twice is not allowed to be cleared twice; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.mTvRule = null;
    target.sort_comprehensive = null;
    target.sort_price_text = null;
    target.sort_price_image = null;
    target.sort_sales_volume = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.sortMenuLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    sortComprehensiveView.setOnClickListener(null);
    sortComprehensiveView = null;
    sortSalesVolumeView.setOnClickListener(null);
    sortSalesVolumeView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    sortPriceLayoutView.setOnClickListener(null);
    sortPriceLayoutView = null;
  }
}
