/*
 * Binds QRShowActivity's three layout views to its fields and clears them again in unbind.
 */
package com.jz.community.moduleothers.scan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleothers.R;

public class QRShowActivity_ViewBinding implements Unbinder {
  private QRShowActivity target;

  /**
   * Searches the activity window's decor view, so it finds ids anywhere in the content view once
   * that view has been set.
   */
  @UiThread
  public QRShowActivity_ViewBinding(QRShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRShowActivity_ViewBinding(QRShowActivity target, View source) {
    this.target = target;

    target.rlQrShowWarning = Utils.findRequiredViewAsType(source, R.id.rl_qr_show_warning, "field 'rlQrShowWarning'", RelativeLayout.class);
    target.ivQrShowQr = Utils.findRequiredViewAsType(source, R.id.iv_qr_show_qr, "field 'ivQrShowQr'", ImageView.class);
    target.rlQrShowQr = Utils.findRequiredViewAsType(source, R.id.rl_qr_show_qr, "field 'rlQrShowQr'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // No listeners are attached here, so unbind only nulls the three fields; the null check makes
    // a second call fail.
    QRShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlQrShowWarning = null;
    target.ivQrShowQr = null;
    target.rlQrShowQr = null;
  }
}
