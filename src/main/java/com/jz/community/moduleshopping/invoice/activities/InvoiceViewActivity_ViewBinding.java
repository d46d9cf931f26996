/*
 * Fills InvoiceViewActivity's four view fields from a root view and sets them back to null in
 * unbind. No click listeners are set here, because the activity registers its own in initView.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jz.community.moduleshopping.R;

public class InvoiceViewActivity_ViewBinding implements Unbinder {
  private InvoiceViewActivity target;

  @UiThread
  public InvoiceViewActivity_ViewBinding(InvoiceViewActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceViewActivity_ViewBinding(InvoiceViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PDFView.class);
    target.pdf_preview_hint_layout = Utils.findRequiredViewAsType(source, R.id.pdf_preview_hint_layout, "field 'pdf_preview_hint_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceViewActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the released views.
    target.titleToolbar = null;
    target.title_right = null;
    target.pdf_view = null;
    target.pdf_preview_hint_layout = null;
  }
}
