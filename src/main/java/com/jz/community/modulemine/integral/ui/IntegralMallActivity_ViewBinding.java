/*
 * Fills IntegralMallActivity's toolbar, title, button, refresh-layout and list fields from a view
 * tree and clears them on unbind. The one-argument constructor searches the window's decor view,
 * while the other accepts any root. A lookup throws an exception naming the field when an id is
 * missing or the view's type differs.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target) {
    // The views are looked up under the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target, View source) {
    this.target = target;

    target.integral_title_toolbar = Utils.findRequiredViewAsType(source, R.id.integral_title_toolbar, "field 'integral_title_toolbar'", Toolbar.class);
    target.integral_left_btn = Utils.findRequiredViewAsType(source, R.id.integral_left_btn, "field 'integral_left_btn'", ImageButton.class);
    target.integral_title_text = Utils.findRequiredViewAsType(source, R.id.integral_title_text, "field 'integral_title_text'", TextView.class);
    target.integral_rule_btn = Utils.findRequiredViewAsType(source, R.id.integral_rule_btn, "field 'integral_rule_btn'", ImageButton.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallActivity target = this.target;
    // target is cleared on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.integral_title_toolbar = null;
    target.integral_left_btn = null;
    target.integral_title_text = null;
    target.integral_rule_btn = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
