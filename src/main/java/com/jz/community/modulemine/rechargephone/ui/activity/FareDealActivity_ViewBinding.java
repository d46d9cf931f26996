/*
 * Binds FareDealActivity's annotated view fields to views found by id, wires the back button's
 * click to the activity's onClick, and undoes both in unbind.
 */
package com.jz.community.modulemine.rechargephone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FareDealActivity_ViewBinding implements Unbinder {
  private FareDealActivity target;

  private View titleBackView;

  @UiThread
  public FareDealActivity_ViewBinding(FareDealActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FareDealActivity_ViewBinding(final FareDealActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the view is missing or has another type; the back button view
    // is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    titleBackView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so rapid
    // repeated taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.fareDealRv = Utils.findRequiredViewAsType(source, R.id.fare_deal_rv, "field 'fareDealRv'", RecyclerView.class);
    target.fareDealRefresh = Utils.findRequiredViewAsType(source, R.id.fare_deal_refresh, "field 'fareDealRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FareDealActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.titleToolbar = null;
    target.fareDealRv = null;
    target.fareDealRefresh = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
