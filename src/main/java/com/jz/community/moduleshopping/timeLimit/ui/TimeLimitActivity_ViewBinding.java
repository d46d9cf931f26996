/*
 * Puts the views of a TimeLimitActivity layout into the activity's fields and clears them again.
 * The one-argument constructor hands the window's decor view to the two-argument one as the search
 * root. Each lookup must find a view with the given id and type. unbind() releases the fields, and
 * a second call throws.
 */
package com.jz.community.moduleshopping.timeLimit.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeLimitActivity_ViewBinding implements Unbinder {
  private TimeLimitActivity target;

  @UiThread
  public TimeLimitActivity_ViewBinding(TimeLimitActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeLimitActivity_ViewBinding(TimeLimitActivity target, View source) {
    this.target = target;

    target.timeLimitBack = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'timeLimitBack'", ImageButton.class);
    target.timeLimitTitle = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'timeLimitTitle'", TextView.class);
    target.timeLimitToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'timeLimitToolbar'", Toolbar.class);
    target.timeLimitGoodsRv = Utils.findRequiredViewAsType(source, R.id.time_limit_goods_rv, "field 'timeLimitGoodsRv'", RecyclerView.class);
    target.timeLimitRv = Utils.findRequiredViewAsType(source, R.id.time_limit_rv, "field 'timeLimitRv'", RecyclerView.class);
    target.limitRefresh = Utils.findRequiredViewAsType(source, R.id.limit_refresh, "field 'limitRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLimitActivity target = this.target;
    // A null target means unbind() already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.timeLimitBack = null;
    target.timeLimitTitle = null;
    target.timeLimitToolbar = null;
    target.timeLimitGoodsRv = null;
    target.timeLimitRv = null;
    target.limitRefresh = null;
  }
}
