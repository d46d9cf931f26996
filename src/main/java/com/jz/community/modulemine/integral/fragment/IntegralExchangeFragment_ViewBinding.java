/*
 * Binds IntegralExchangeFragment's toolbar, refresh layout and list from the inflated view by id.
 * The constructor fails if any of them is missing or has the wrong type. unbind drops those
 * references and the held fragment, and it may be called only once per binding.
 */
package com.jz.community.modulemine.integral.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralExchangeFragment_ViewBinding implements Unbinder {
  private IntegralExchangeFragment target;

  @UiThread
  public IntegralExchangeFragment_ViewBinding(IntegralExchangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view is
    // not of the given class.
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.limited_grab_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.limited_grab_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralExchangeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed hierarchy.
    target.title_toolbar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
