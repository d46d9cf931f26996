/*
 * Attaches NeighborMainActivity's views and click handlers. Each required view is found by id and
 * cast to its field's type, failing with a message naming the field or method if it is absent. The
 * back and publish views get debouncing click listeners that call backClick and publishClick.
 * Those two views are kept so that unbind can remove their listeners after clearing the fields,
 * and the target is forgotten so a second unbind throws IllegalStateException.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.moduleshoppingguide.R;

public class NeighborMainActivity_ViewBinding implements Unbinder {
  private NeighborMainActivity target;

  /**
   * Kept only so unbind can detach the back click listener; publishView has the same role for the
   * publish button.
   */
  private View backView;

  private View publishView;

  @UiThread
  public NeighborMainActivity_ViewBinding(NeighborMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborMainActivity_ViewBinding(final NeighborMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.neighbor_main_back, "field 'neighborMainBack' and method 'backClick'");
    target.neighborMainBack = Utils.castView(view, R.id.neighbor_main_back, "field 'neighborMainBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick();
      }
    });
    target.neighborMainTab = Utils.findRequiredViewAsType(source, R.id.neighbor_main_tab, "field 'neighborMainTab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.neighbor_main_publish, "field 'neighborMainPublish' and method 'publishClick'");
    target.neighborMainPublish = Utils.castView(view, R.id.neighbor_main_publish, "field 'neighborMainPublish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.publishClick();
      }
    });
    target.neighborMainToolbar = Utils.findRequiredViewAsType(source, R.id.neighbor_main_toolbar, "field 'neighborMainToolbar'", Toolbar.class);
    target.neighborMainVp = Utils.findRequiredViewAsType(source, R.id.neighbor_main_vp, "field 'neighborMainVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neighborMainBack = null;
    target.neighborMainTab = null;
    target.neighborMainPublish = null;
    target.neighborMainToolbar = null;
    target.neighborMainVp = null;

    // Clearing the listeners drops the inner classes' references to the activity held by these
    // views.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
