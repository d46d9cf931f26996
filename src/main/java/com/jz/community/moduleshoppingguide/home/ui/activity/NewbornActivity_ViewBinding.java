/*
 * Connects NewbornActivity's five view fields to views in its window by resource id, with no click
 * handlers. unbind() clears them again and can run only once.
 */
package com.jz.community.moduleshoppingguide.home.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewbornActivity_ViewBinding implements Unbinder {
  private NewbornActivity target;

  @UiThread
  public NewbornActivity_ViewBinding(NewbornActivity target) {
    // Searches from the window's decor view, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbornActivity_ViewBinding(NewbornActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // has another type.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rvNewborn = Utils.findRequiredViewAsType(source, R.id.rv_newborn, "field 'rvNewborn'", RecyclerView.class);
    target.newbornRefresh = Utils.findRequiredViewAsType(source, R.id.newborn_refresh, "field 'newbornRefresh'", SmartRefreshLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbornActivity target = this.target;
    // A repeat call fails here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is released here; new bindings need a matching line.
    target.titleBackLeft = null;
    target.titleName = null;
    target.rvNewborn = null;
    target.newbornRefresh = null;
    target.titleToolbar = null;
  }
}
