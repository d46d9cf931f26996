/*
 * Binds the QR home fragment's views to its fields and routes taps on five of them to its click
 * methods, then undoes all of it in unbind. The constructor takes the fragment and the root view
 * to search. It looks up each id, checks the view's type and stores the view in the fragment. For
 * the barcode, numcode, qrcode, qiehuan and scan_layout views it also installs a debouncing click
 * listener. The binding keeps the fragment and those five views so unbind can clear the fields and
 * detach every listener; unbind works only once.
 */
package com.jz.community.moduleothers.scan.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.view.MSlideBottomLayout;
import com.jz.community.moduleothers.R;

public class QRHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the binding as already
   * cleared.
   */
  private QRHomeFragment target;

  /**
   * These five fields keep the views that got click listeners, because unbind nulls the fragment's
   * own fields first and still needs these views afterwards to remove the listeners.
   */
  private View barcodeClickView;
  private View numcodeClickView;
  private View qrcodeClickView;
  private View qiehuanClickView;
  private View scanLayoutClickView;

  /**
   * Runs on the main thread with a source that must contain every id below; a missing id or a view
   * of the wrong type ends in an exception whose message uses the description string, naming the
   * field and, for clickable views, the handler method.
   */
  @UiThread
  public QRHomeFragment_ViewBinding(final QRHomeFragment target, View source) {
    this.target = target;

    target.homeQrTitle = Utils.findRequiredViewAsType(source, R.id.home_qr_title, "field 'homeQrTitle'", TextView.class);
    target.homeQrToolbar = Utils.findRequiredViewAsType(source, R.id.home_qr_toolbar, "field 'homeQrToolbar'", Toolbar.class);
    target.ivHomeQrIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_qr_icon, "field 'ivHomeQrIcon'", ImageView.class);
    target.tvHomeQrName = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_name, "field 'tvHomeQrName'", TextView.class);
    target.rlHomeQrInfo = Utils.findRequiredViewAsType(source, R.id.rl_home_qr_info, "field 'rlHomeQrInfo'", RelativeLayout.class);
    // vHomeQrLine is taken as a plain View, so no type check is made for it.
    target.vHomeQrLine = Utils.findRequiredView(source, R.id.v_home_qr_line, "field 'vHomeQrLine'");
    // One local is reused for each clickable view: it is found untyped, cast into the fragment
    // field, saved for unbind and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_qr_barcode, "field 'ivHomeQrBarcode' and method 'ivHomeQrBarcodeClick'");
    target.ivHomeQrBarcode = Utils.castView(view, R.id.iv_home_qr_barcode, "field 'ivHomeQrBarcode'", ImageView.class);
    barcodeClickView = view;
    // The debouncing listener filters rapid repeat taps and forwards the rest to the fragment's
    // handler through the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivHomeQrBarcodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_qr_numcode, "field 'tvHomeQrNumcode' and method 'tvHomeQrNumcodeClick'");
    target.tvHomeQrNumcode = Utils.castView(view, R.id.tv_home_qr_numcode, "field 'tvHomeQrNumcode'", TextView.class);
    numcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvHomeQrNumcodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_qr_qrcode, "field 'ivHomeQrQrcode' and method 'ivHomeQrQrcodeClick'");
    target.ivHomeQrQrcode = Utils.castView(view, R.id.iv_home_qr_qrcode, "field 'ivHomeQrQrcode'", ImageView.class);
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivHomeQrQrcodeClick();
      }
    });
    target.homeQrParent = Utils.findRequiredViewAsType(source, R.id.home_qr_parent, "field 'homeQrParent'", RelativeLayout.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slideLayout, "field 'slideLayout'", MSlideBottomLayout.class);
    target.tvHomeQrQiehuan = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_qiehuan, "field 'tvHomeQrQiehuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_qr_qiehuan, "field 'ivHomeQrQiehuan' and method 'ivHomeQrQiehuanClick'");
    target.ivHomeQrQiehuan = Utils.castView(view, R.id.iv_home_qr_qiehuan, "field 'ivHomeQrQiehuan'", ImageView.class);
    qiehuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivHomeQrQiehuanClick();
      }
    });
    target.rvHomeQrCardlist = Utils.findRequiredViewAsType(source, R.id.rv_home_qr_cardlist, "field 'rvHomeQrCardlist'", RecyclerView.class);
    target.homeQrMenu = Utils.findRequiredViewAsType(source, R.id.home_qr_menu, "field 'homeQrMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.scan_layout, "field 'scan_layout' and method 'scan_layoutClick'");
    target.scan_layout = Utils.castView(view, R.id.scan_layout, "field 'scan_layout'", RelativeLayout.class);
    scanLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan_layoutClick();
      }
    });
    // The remaining lookups have no handlers, so unbind only nulls them.
    target.ivHomeQrShuxin = Utils.findRequiredViewAsType(source, R.id.iv_home_qr_shuxin, "field 'ivHomeQrShuxin'", ImageView.class);
    target.tvHomeQrShuxinT1 = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_shuxin_t1, "field 'tvHomeQrShuxinT1'", TextView.class);
    target.tvHomeQrShuxinT2 = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_shuxin_t2, "field 'tvHomeQrShuxinT2'", TextView.class);
    target.rl_home_qr_refresh = Utils.findRequiredViewAsType(source, R.id.rl_home_qr_refresh, "field 'rl_home_qr_refresh'", RelativeLayout.class);
    target.tvHomeQrNumber = Utils.findRequiredViewAsType(source, R.id.tv_home_qr_number, "field 'tvHomeQrNumber'", TextView.class);
    target.mNotUse = Utils.findRequiredViewAsType(source, R.id.not_user_tv, "field 'mNotUse'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before anything else makes a second call hit
    // the exception instead of clearing twice.
    QRHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment drop its references to these views once they are
    // torn down.
    target.homeQrTitle = null;
    target.homeQrToolbar = null;
    target.ivHomeQrIcon = null;
    target.tvHomeQrName = null;
    target.rlHomeQrInfo = null;
    target.vHomeQrLine = null;
    target.ivHomeQrBarcode = null;
    target.tvHomeQrNumcode = null;
    target.ivHomeQrQrcode = null;
    target.homeQrParent = null;
    target.slideLayout = null;
    target.tvHomeQrQiehuan = null;
    target.ivHomeQrQiehuan = null;
    target.rvHomeQrCardlist = null;
    target.homeQrMenu = null;
    target.scan_layout = null;
    target.ivHomeQrShuxin = null;
    target.tvHomeQrShuxinT1 = null;
    target.tvHomeQrShuxinT2 = null;
    target.rl_home_qr_refresh = null;
    target.tvHomeQrNumber = null;
    target.mNotUse = null;

    // Each listener captures the fragment, so detaching it stops the views from keeping the
    // fragment reachable; the saved views are then released as well.
    barcodeClickView.setOnClickListener(null);
    barcodeClickView = null;
    numcodeClickView.setOnClickListener(null);
    numcodeClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;
    qiehuanClickView.setOnClickListener(null);
    qiehuanClickView = null;
    scanLayoutClickView.setOnClickListener(null);
    scanLayoutClickView = null;
  }
}
