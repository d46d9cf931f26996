/*
 * Links the annotated view fields of OrderAssembleHtml5Activity to views found under a root view,
 * and routes clicks on the back and share views to backClick and shareClick. unbind later clears
 * those fields and listeners.
 */
package com.jz.community.moduleshopping.orderList.view.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.tencent.smtt.sdk.WebView;

public class OrderAssembleHtml5Activity_ViewBinding implements Unbinder {
  private OrderAssembleHtml5Activity target;

  private View webBackView;
  private View webShareView;

  @UiThread
  public OrderAssembleHtml5Activity_ViewBinding(OrderAssembleHtml5Activity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAssembleHtml5Activity_ViewBinding(final OrderAssembleHtml5Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.web_back, "field 'webBack' and method 'backClick'");
    target.webBack = Utils.castView(view, R.id.web_back, "field 'webBack'", ImageView.class);
    webBackView = view;
    // The debouncing listener ignores a click that quickly follows another, so one tap triggers
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_share, "field 'webShare' and method 'shareClick'");
    target.webShare = Utils.castView(view, R.id.web_share, "field 'webShare'", TextView.class);
    webShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.webToolbar = Utils.findRequiredViewAsType(source, R.id.web_toolbar, "field 'webToolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.x5Web = Utils.findRequiredViewAsType(source, R.id.x5_web, "field 'x5Web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAssembleHtml5Activity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webBack = null;
    target.webTitle = null;
    target.webShare = null;
    target.webToolbar = null;
    target.progressBar = null;
    target.x5Web = null;

    // Clearing the listeners and the kept views leaves no reference to the activity once unbinding
    // is done.
    webBackView.setOnClickListener(null);
    webBackView = null;
    webShareView.setOnClickListener(null);
    webShareView = null;
  }
}
