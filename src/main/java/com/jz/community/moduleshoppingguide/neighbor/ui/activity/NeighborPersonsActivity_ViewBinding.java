/*
 * Connects NeighborPersonsActivity's annotated fields to its layout: the back arrow, title,
 * toolbar, member grid and refresh layout. A missing id throws at construction time. The back
 * arrow gets a debounced click listener that calls backClick. unbind nulls every field and
 * detaches that listener, and may run only once.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NeighborPersonsActivity_ViewBinding implements Unbinder {
  private NeighborPersonsActivity target;

  private View backClickView;

  @UiThread
  public NeighborPersonsActivity_ViewBinding(NeighborPersonsActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborPersonsActivity_ViewBinding(final NeighborPersonsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_persons_back, "field 'circlePersonsBack' and method 'backClick'");
    target.circlePersonsBack = Utils.castView(view, R.id.circle_persons_back, "field 'circlePersonsBack'", ImageView.class);
    backClickView = view;
    // Debounced, so repeat taps in quick succession call backClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.circlePersonsTitle = Utils.findRequiredViewAsType(source, R.id.circle_persons_title, "field 'circlePersonsTitle'", TextView.class);
    target.circlePersonsToolbar = Utils.findRequiredViewAsType(source, R.id.circle_persons_toolbar, "field 'circlePersonsToolbar'", Toolbar.class);
    target.circlePersonsRv = Utils.findRequiredViewAsType(source, R.id.circle_persons_rv, "field 'circlePersonsRv'", RecyclerView.class);
    target.circlePersonsRefresh = Utils.findRequiredViewAsType(source, R.id.circle_persons_refresh, "field 'circlePersonsRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborPersonsActivity target = this.target;
    // Any second call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlePersonsBack = null;
    target.circlePersonsTitle = null;
    target.circlePersonsToolbar = null;
    target.circlePersonsRv = null;
    target.circlePersonsRefresh = null;

    // Detached because the listener refers to the activity through target, which would otherwise
    // keep it alive.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
