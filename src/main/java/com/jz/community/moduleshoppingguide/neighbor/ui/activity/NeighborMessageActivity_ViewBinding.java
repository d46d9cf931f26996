/*
 * Connects NeighborMessageActivity's annotated view fields and click methods to views found under
 * a source view, and undoes that on unbind. The one-argument constructor uses the window's decor
 * view as the source. Each field is looked up by id with required-view helpers, which throw when
 * the id is missing or the view has another type. Three views, the back icon, the user row and the
 * dynamic row, also get click listeners that call backClick, userClick and circleClick. They are
 * kept in view2562, view2565 and view2553 so unbind can detach them.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;

public class NeighborMessageActivity_ViewBinding implements Unbinder {
  private NeighborMessageActivity target;

  private View view2562;

  private View view2565;

  private View view2553;

  @UiThread
  public NeighborMessageActivity_ViewBinding(NeighborMessageActivity target) {
    // Needs the activity's content to be set already, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeighborMessageActivity_ViewBinding(final NeighborMessageActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the lookup fails, naming both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.circle_message_back, "field 'circleMessageBack' and method 'backClick'");
    target.circleMessageBack = Utils.castView(view, R.id.circle_message_back, "field 'circleMessageBack'", ImageView.class);
    view2562 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // Views without a click method need only a typed lookup, with no reference kept for unbind.
    target.circleMessageTitle = Utils.findRequiredViewAsType(source, R.id.circle_message_title, "field 'circleMessageTitle'", TextView.class);
    target.circleMessageToolbar = Utils.findRequiredViewAsType(source, R.id.circle_message_toolbar, "field 'circleMessageToolbar'", Toolbar.class);
    target.circleMessageNameTv = Utils.findRequiredViewAsType(source, R.id.circle_message_name_tv, "field 'circleMessageNameTv'", TextView.class);
    target.circleMessageName = Utils.findRequiredViewAsType(source, R.id.circle_message_name, "field 'circleMessageName'", TextView.class);
    target.circleMessageNameRl = Utils.findRequiredViewAsType(source, R.id.circle_message_name_rl, "field 'circleMessageNameRl'", RelativeLayout.class);
    target.circleMessageNameLine = Utils.findRequiredViewAsType(source, R.id.circle_message_name_line, "field 'circleMessageNameLine'", ImageView.class);
    target.circleMessageAddressTv = Utils.findRequiredViewAsType(source, R.id.circle_message_address_tv, "field 'circleMessageAddressTv'", TextView.class);
    target.circleMessageAddress = Utils.findRequiredViewAsType(source, R.id.circle_message_address, "field 'circleMessageAddress'", TextView.class);
    target.circleMessageAddressRl = Utils.findRequiredViewAsType(source, R.id.circle_message_address_rl, "field 'circleMessageAddressRl'", RelativeLayout.class);
    target.circleMessageAddressLine = Utils.findRequiredViewAsType(source, R.id.circle_message_address_line, "field 'circleMessageAddressLine'", ImageView.class);
    target.circleMessageDistance = Utils.findRequiredViewAsType(source, R.id.circle_message_distance, "field 'circleMessageDistance'", TextView.class);
    target.circleMessageDistanceRl = Utils.findRequiredViewAsType(source, R.id.circle_message_distance_rl, "field 'circleMessageDistanceRl'", RelativeLayout.class);
    target.circleMessageDistanceLine = Utils.findRequiredViewAsType(source, R.id.circle_message_distance_line, "field 'circleMessageDistanceLine'", ImageView.class);
    target.circleMessageUser = Utils.findRequiredViewAsType(source, R.id.circle_message_user, "field 'circleMessageUser'", TextView.class);
    target.circleMessageUserArrow = Utils.findRequiredViewAsType(source, R.id.circle_message_user_arrow, "field 'circleMessageUserArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.circle_message_user_rl, "field 'circleMessageUserRl' and method 'userClick'");
    target.circleMessageUserRl = Utils.castView(view, R.id.circle_message_user_rl, "field 'circleMessageUserRl'", RelativeLayout.class);
    // Kept so unbind can remove this listener, which holds a reference to the activity.
    view2565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userClick(p0);
      }
    });
    target.circleMessageUserLine = Utils.findRequiredViewAsType(source, R.id.circle_message_user_line, "field 'circleMessageUserLine'", ImageView.class);
    target.circleMessageDynamicIv3 = Utils.findRequiredViewAsType(source, R.id.circle_message_dynamic_iv3, "field 'circleMessageDynamicIv3'", ImageView.class);
    target.circleMessageDynamicIv2 = Utils.findRequiredViewAsType(source, R.id.circle_message_dynamic_iv2, "field 'circleMessageDynamicIv2'", ImageView.class);
    target.circleMessageDynamicIv1 = Utils.findRequiredViewAsType(source, R.id.circle_message_dynamic_iv1, "field 'circleMessageDynamicIv1'", ImageView.class);
    target.circleMessageDynamicArrow = Utils.findRequiredViewAsType(source, R.id.circle_message_dynamic_arrow, "field 'circleMessageDynamicArrow'", ImageView.class);
    // The dynamic row both fills a field and forwards clicks to circleClick, which opens the
    // circle-dynamics screen.
    view = Utils.findRequiredView(source, R.id.circle_message_dynamic_rl, "field 'circleMessageDynamicRl' and method 'circleClick'");
    target.circleMessageDynamicRl = Utils.castView(view, R.id.circle_message_dynamic_rl, "field 'circleMessageDynamicRl'", RelativeLayout.class);
    view2553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick(p0);
      }
    });
    target.circleMessageBtn = Utils.findRequiredViewAsType(source, R.id.circle_message_btn, "field 'circleMessageBtn'", TextView.class);
    target.circleMessageParent = Utils.findRequiredViewAsType(source, R.id.circle_message_parent, "field 'circleMessageParent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborMessageActivity target = this.target;
    // A second unbind finds target already null and throws, so unbinding twice fails loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any repeated call.
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its window.
    target.circleMessageBack = null;
    target.circleMessageTitle = null;
    target.circleMessageToolbar = null;
    target.circleMessageNameTv = null;
    target.circleMessageName = null;
    target.circleMessageNameRl = null;
    target.circleMessageNameLine = null;
    target.circleMessageAddressTv = null;
    target.circleMessageAddress = null;
    target.circleMessageAddressRl = null;
    target.circleMessageAddressLine = null;
    target.circleMessageDistance = null;
    target.circleMessageDistanceRl = null;
    target.circleMessageDistanceLine = null;
    target.circleMessageUser = null;
    target.circleMessageUserArrow = null;
    target.circleMessageUserRl = null;
    target.circleMessageUserLine = null;
    target.circleMessageDynamicIv3 = null;
    target.circleMessageDynamicIv2 = null;
    target.circleMessageDynamicIv1 = null;
    target.circleMessageDynamicArrow = null;
    target.circleMessageDynamicRl = null;
    target.circleMessageBtn = null;
    target.circleMessageParent = null;

    // Removing each listener drops the view's reference to the activity, since each listener holds
    // the activity as its target.
    view2562.setOnClickListener(null);
    view2562 = null;
    view2565.setOnClickListener(null);
    view2565 = null;
    view2553.setOnClickListener(null);
    view2553 = null;
  }
}
