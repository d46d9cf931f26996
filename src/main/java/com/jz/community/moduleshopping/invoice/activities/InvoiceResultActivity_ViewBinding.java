/*
 * Connects InvoiceResultActivity's annotated view fields to views in a root view and sends taps on
 * the invoice_success_btn view to invoiceSuccessBackBtn. The constructor does all the lookups and
 * wires the listener; unbind undoes that work and may be called only once.
 */
package com.jz.community.moduleshopping.invoice.activities;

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

public class InvoiceResultActivity_ViewBinding implements Unbinder {
  private InvoiceResultActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View invoiceSuccessBtn;

  @UiThread
  public InvoiceResultActivity_ViewBinding(InvoiceResultActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceResultActivity_ViewBinding(final InvoiceResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.invoice_submit_icon = Utils.findRequiredViewAsType(source, R.id.invoice_submit_icon, "field 'invoice_submit_icon'", ImageView.class);
    target.invoice_submit_text = Utils.findRequiredViewAsType(source, R.id.invoice_submit_text, "field 'invoice_submit_text'", TextView.class);
    target.invoice_status_text = Utils.findRequiredViewAsType(source, R.id.invoice_status_text, "field 'invoice_status_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_success_btn, "method 'invoiceSuccessBackBtn'");
    invoiceSuccessBtn = view;
    // The debouncing listener ignores taps that arrive in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.invoiceSuccessBackBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind hits the check above and throws.
    this.target = null;

    target.titleToolbar = null;
    target.invoice_submit_icon = null;
    target.invoice_submit_text = null;
    target.invoice_status_text = null;

    invoiceSuccessBtn.setOnClickListener(null);
    invoiceSuccessBtn = null;
  }
}
