/*
 * Binds RedPacketActivity's view fields and click handlers to views found under the given root,
 * and releases them on unbind. The constructor looks up each required view by id and assigns it to
 * its activity field. For the back and rules buttons it also installs debounced listeners that
 * call backClick and explainClick. unbind nulls the fields and removes those two listeners.
 */
package com.jz.community.modulemine.packet.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.modulemine.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View backView;

  private View explainView;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error thrown when the view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.red_packet_back, "field 'redPacketBack' and method 'backClick'");
    target.redPacketBack = Utils.castView(view, R.id.red_packet_back, "field 'redPacketBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.redPacketTitle = Utils.findRequiredViewAsType(source, R.id.red_packet_title, "field 'redPacketTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_packet_explain, "field 'redPacketExplain' and method 'explainClick'");
    target.redPacketExplain = Utils.castView(view, R.id.red_packet_explain, "field 'redPacketExplain'", ImageView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.explainClick(p0);
      }
    });
    target.redPacketToolbar = Utils.findRequiredViewAsType(source, R.id.red_packet_toolbar, "field 'redPacketToolbar'", Toolbar.class);
    target.redPacketTab = Utils.findRequiredViewAsType(source, R.id.red_packet_tab, "field 'redPacketTab'", SlidingTabLayout.class);
    target.redPacketVp = Utils.findRequiredViewAsType(source, R.id.red_packet_vp, "field 'redPacketVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // Bindings can be released only once; target is nulled before the fields are cleared, so a
    // repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketBack = null;
    target.redPacketTitle = null;
    target.redPacketExplain = null;
    target.redPacketToolbar = null;
    target.redPacketTab = null;
    target.redPacketVp = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
