/*
 * Wires FarmerActivity's annotated view fields to the views in its layout and clears them again.
 * The single-argument constructor uses the window's decor view as the search root. Each lookup
 * goes through findRequiredViewAsType, which fails if the id is missing or the view has the wrong
 * type; the quoted field name identifies the field in that failure. unbind nulls the target and
 * every bound field, and a second call throws IllegalStateException.
 */
package com.jz.community.moduleshoppingguide.farmer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FarmerActivity_ViewBinding implements Unbinder {
  private FarmerActivity target;

  @UiThread
  public FarmerActivity_ViewBinding(FarmerActivity target) {
    // Searches from the decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerActivity_ViewBinding(FarmerActivity target, View source) {
    this.target = target;

    // The "field '...'" string names the field for the error message when the view is missing or
    // has the wrong type.
    target.farmer_title_tool_bar = Utils.findRequiredViewAsType(source, R.id.farmer_title_tool_bar, "field 'farmer_title_tool_bar'", Toolbar.class);
    target.farmer_home_title = Utils.findRequiredViewAsType(source, R.id.farmer_home_title, "field 'farmer_home_title'", TextView.class);
    target.farmer_title_back_btn = Utils.findRequiredViewAsType(source, R.id.farmer_title_back_btn, "field 'farmer_title_back_btn'", ImageButton.class);
    target.farmer_title_search_btn = Utils.findRequiredViewAsType(source, R.id.farmer_title_search_btn, "field 'farmer_title_search_btn'", ImageButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.farmer_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.farmer_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.farmer_to_top_btn = Utils.findRequiredViewAsType(source, R.id.farmer_to_top_btn, "field 'farmer_to_top_btn'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerActivity target = this.target;
    // Guards against unbinding twice. Once the target is cleared, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call is detected even though this
    // activity object is still held locally.
    this.target = null;

    // Nulls each field bound in the constructor. Any later use of these fields on the activity
    // then throws NullPointerException instead of touching detached views.
    target.farmer_title_tool_bar = null;
    target.farmer_home_title = null;
    target.farmer_title_back_btn = null;
    target.farmer_title_search_btn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.farmer_to_top_btn = null;
  }
}
