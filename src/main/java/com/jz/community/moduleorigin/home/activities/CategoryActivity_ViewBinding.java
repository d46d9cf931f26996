/*
 * Binds CategoryActivity's toolbar, refresh layout and list into its fields and routes taps on the
 * title search button to onOriginCategorySearchBtn through ButterKnife. The constructor does every
 * lookup at once and throws if a required view is missing. unbind reverses this by clearing the
 * fields and detaching the click listener, and it may run only once.
 */
package com.jz.community.moduleorigin.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  private View viewTitleSearchBtn;

  @UiThread
  public CategoryActivity_ViewBinding(CategoryActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_category_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_category_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_search_btn, "method 'onOriginCategorySearchBtn'");
    // Kept only so unbind can detach the listener.
    viewTitleSearchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginCategorySearchBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind call throws here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    viewTitleSearchBtn.setOnClickListener(null);
    viewTitleSearchBtn = null;
  }
}
