/*
 * Fills the activity's annotated view fields by looking up each id under a source view, and clears
 * them again on unbind. Each lookup is required and type-checked, so a missing view or one of
 * another type stops binding with an error naming the field.
 */
package com.jz.community.modulemine.integral.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LimitedGrabActivity_ViewBinding implements Unbinder {
  private LimitedGrabActivity target;

  @UiThread
  public LimitedGrabActivity_ViewBinding(LimitedGrabActivity target) {
    // With no explicit source, the lookups search the activity window's decor view, which covers
    // the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitedGrabActivity_ViewBinding(LimitedGrabActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'toolBar'", Toolbar.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.limited_grab_swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.limited_grab_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the views can still be
    // nulled.
    LimitedGrabActivity target = this.target;
    // Unbinding works once: target is set to null first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.title_name = null;
    target.title_right = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
