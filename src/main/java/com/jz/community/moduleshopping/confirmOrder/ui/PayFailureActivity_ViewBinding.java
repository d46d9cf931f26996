/*
 * Wires PayFailureActivity's fields to views in its layout and routes taps on both buttons to its
 * single onClick method, which tells them apart by view id. Each clickable view is also kept in a
 * field of this class, so that unbind can detach its listener and drop the reference. Unbind also
 * nulls the activity's fields and throws if it is called a second time.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class PayFailureActivity_ViewBinding implements Unbinder {
  private PayFailureActivity target;

  /**
   * Holds the tv_look_up_order view once the constructor has bound it, so that unbind can remove
   * its click listener.
   */
  private View view2131429586;

  /**
   * Holds the tv_go_for_home view for the same reason.
   */
  private View view2131429542;

  @UiThread
  public PayFailureActivity_ViewBinding(PayFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailureActivity_ViewBinding(final PayFailureActivity target, View source) {
    this.target = target;

    View view;
    target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
    target.ivPayFailure = Utils.findRequiredViewAsType(source, R.id.iv_pay_failure, "field 'ivPayFailure'", ImageView.class);
    target.tvOrderFailureState = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_failure_state, "field 'tvOrderFailureState'", TextView.class);
    // A single lookup serves both the field and the listener; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_look_up_order, "field 'tvLookUpOrder' and method 'onClick'");
    target.tvLookUpOrder = Utils.castView(view, R.id.tv_look_up_order, "field 'tvLookUpOrder'", TextView.class);
    view2131429586 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_for_home, "field 'tvGoForHome' and method 'onClick'");
    target.tvGoForHome = Utils.castView(view, R.id.tv_go_for_home, "field 'tvGoForHome'", TextView.class);
    view2131429542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commitOrderToolbar = null;
    target.ivPayFailure = null;
    target.tvOrderFailureState = null;
    target.tvLookUpOrder = null;
    target.tvGoForHome = null;

    // Listeners are detached before the references are dropped; otherwise the views would keep
    // references to the activity through their listeners.
    view2131429586.setOnClickListener(null);
    view2131429586 = null;
    view2131429542.setOnClickListener(null);
    view2131429542 = null;
  }
}
