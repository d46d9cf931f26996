/*
 * Binds OriginHomeActivity's toolbar, title, refresh layout, list and top button into its fields,
 * and hooks five tapped views to its click methods through ButterKnife. Each lookup in the
 * constructor throws if the view is missing or of the wrong type, so the layout, including the
 * banner title buttons, must contain every id. The view behind each click target is kept in a
 * field so unbind can remove its listener. unbind clears everything and may run only once.
 */
package com.jz.community.moduleorigin.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OriginHomeActivity_ViewBinding implements Unbinder {
  private OriginHomeActivity target;

  /**
   * The title layout is both a bound field and a click target, so a single lookup feeds both.
   */
  private View viewTitleLayout;

  private View viewTitleBtn;

  private View viewScanBtn;

  private View viewSearchLayout;

  private View viewCategoriesBtn;

  @UiThread
  public OriginHomeActivity_ViewBinding(OriginHomeActivity target) {
    // Lookups start at the window's decor view, so this form needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginHomeActivity_ViewBinding(final OriginHomeActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.origin_home_toolbar, "field 'titleToolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler; castView then checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.origin_home_title_layout, "field 'origin_home_title_layout' and method 'onOriginHomeShopBtn'");
    target.origin_home_title_layout = Utils.castView(view, R.id.origin_home_title_layout, "field 'origin_home_title_layout'", LinearLayout.class);
    viewTitleLayout = view;
    // DebouncingOnClickListener ignores a second click delivered before the main thread has moved
    // on from the first, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginHomeShopBtn();
      }
    });
    target.origin_home_title = Utils.findRequiredViewAsType(source, R.id.origin_home_title, "field 'origin_home_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.origin_home_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.origin_home_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.origin_home_top_btn = Utils.findRequiredViewAsType(source, R.id.origin_home_top_btn, "field 'origin_home_top_btn'", ImageButton.class);
    // This view and the next three have no field; each is stored only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.origin_home_title_btn, "method 'onOriginHomeBackBtn'");
    viewTitleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginHomeBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_banner_title_scan_btn, "method 'onOriginScanCodeBtn'");
    viewScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginScanCodeBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_banner_title_search_layout, "method 'onOriginSearchBtn'");
    viewSearchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginSearchBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.origin_banner_title_categories_btn, "method 'onOriginCategoriesBtn'");
    viewCategoriesBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginCategoriesBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginHomeActivity target = this.target;
    // A second unbind throws here rather than dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, and then every listener is detached so no view keeps a
    // reference into the activity.
    target.titleToolbar = null;
    target.origin_home_title_layout = null;
    target.origin_home_title = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.origin_home_top_btn = null;

    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
    viewTitleBtn.setOnClickListener(null);
    viewTitleBtn = null;
    viewScanBtn.setOnClickListener(null);
    viewScanBtn = null;
    viewSearchLayout.setOnClickListener(null);
    viewSearchLayout = null;
    viewCategoriesBtn.setOnClickListener(null);
    viewCategoriesBtn = null;
  }
}
