/*
 * Binds ScanCodeActivity's toolbar, back button, title text and scanner view into its fields, and
 * hooks four views to its gallery, cancel and flashlight handlers through ButterKnife. The
 * constructor's lookups throw if a view is missing or of the wrong type. unbind clears the fields,
 * detaches every listener and may run only once.
 */
package com.jz.community.moduleorigin.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jz.community.moduleorigin.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  /**
   * Views with click handlers are kept here only so unbind can detach their listeners.
   */
  private View viewTitleRight;

  private View viewGalleryBtn;

  private View viewCancelBtn;

  private View viewLightBtn;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Lookups start at the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeActivity_ViewBinding(final ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.title_new_back_left = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'title_new_back_left'", ImageButton.class);
    // title_right is both a field and a click target that opens the gallery; one lookup feeds
    // both, and castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onScanCodeGalleryTitleBtn'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanCodeGalleryTitleBtn();
      }
    });
    target.zBarView = Utils.findRequiredViewAsType(source, R.id.card_scan_zBarView, "field 'zBarView'", ZBarView.class);
    // The gallery button and the title's right text call different methods, and both of them open
    // the image picker.
    view = Utils.findRequiredView(source, R.id.card_scan_gallery_btn, "method 'onScanCodeGalleryBtn'");
    viewGalleryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanCodeGalleryBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_scan_cancel_btn, "method 'onScanCodeCancelBtn'");
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanCodeCancelBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_scan_light_btn, "method 'onScanCodeLightBtn'");
    viewLightBtn = view;
    // Each tap toggles the flashlight; the debouncing listener keeps a quick double tap from
    // toggling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanCodeLightBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.title_new_back_left = null;
    target.title_right = null;
    // The camera teardown for zBarView happens in the activity's onStop and onDestroy, not here.
    target.zBarView = null;

    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewGalleryBtn.setOnClickListener(null);
    viewGalleryBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
    viewLightBtn.setOnClickListener(null);
    viewLightBtn = null;
  }
}
