/*
 * Fills the activity's bound view fields with views found by id under a root view and clears them
 * in unbind. The one-argument constructor uses the window's decor view as the root, so it needs
 * the content view to be set already. unbind may run only once per binding.
 */
package com.jz.community.moduleexpress.express.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleexpress.R;

public class ExpressHistoryActivity_ViewBinding implements Unbinder {
  private ExpressHistoryActivity target;

  @UiThread
  public ExpressHistoryActivity_ViewBinding(ExpressHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressHistoryActivity_ViewBinding(ExpressHistoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the given
    // class. The quoted field name appears in that error.
    target.expressHistoryTab = Utils.findRequiredViewAsType(source, R.id.express_history_tab, "field 'expressHistoryTab'", SlidingTabLayout.class);
    target.expressHistoryViewpager = Utils.findRequiredViewAsType(source, R.id.express_history_viewpager, "field 'expressHistoryViewpager'", ViewPager.class);
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressHistoryActivity target = this.target;
    // A second unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the check above trips on
    // any later call.
    this.target = null;

    target.expressHistoryTab = null;
    target.expressHistoryViewpager = null;
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleToolbar = null;
  }
}
