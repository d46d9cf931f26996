/*
 * Connects CardScanActivity's five annotated view fields to the views with matching ids, and
 * releases them again. The constructor looks up each id under the given root and stores the view
 * with its type; it fails if a required view is missing or of another class. unbind clears the
 * same fields and works only once per binding.
 */
package com.jz.community.moduleothers.scan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleothers.R;

public class CardScanActivity_ViewBinding implements Unbinder {
  private CardScanActivity target;

  @UiThread
  public CardScanActivity_ViewBinding(CardScanActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardScanActivity_ViewBinding(CardScanActivity target, View source) {
    this.target = target;

    target.card_viewpager = Utils.findRequiredViewAsType(source, R.id.card_viewpager, "field 'card_viewpager'", ViewPager.class);
    target.scanBackLeft = Utils.findRequiredViewAsType(source, R.id.scan_back_left, "field 'scanBackLeft'", ImageView.class);
    target.homeQrTitle = Utils.findRequiredViewAsType(source, R.id.home_qr_title, "field 'homeQrTitle'", TextView.class);
    target.homeQrMenu = Utils.findRequiredViewAsType(source, R.id.home_qr_menu, "field 'homeQrMenu'", ImageView.class);
    target.scanQrToolbar = Utils.findRequiredViewAsType(source, R.id.scan_qr_toolbar, "field 'scanQrToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardScanActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so afterwards the binding
    // holds nothing from the activity.
    this.target = null;

    target.card_viewpager = null;
    target.scanBackLeft = null;
    target.homeQrTitle = null;
    target.homeQrMenu = null;
    target.scanQrToolbar = null;
  }
}
