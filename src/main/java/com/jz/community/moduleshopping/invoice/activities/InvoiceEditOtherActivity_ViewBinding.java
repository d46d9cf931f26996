/*
 * Wires InvoiceEditOtherActivity's seven @BindView fields to the views of its inflated layout,
 * then clears them on unbind. The single-argument constructor searches the window's decor view.
 * Each lookup throws if the id is missing or the view has a different class. unbind drops the
 * target reference first and throws if called again.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.widget.FilterEditText;

public class InvoiceEditOtherActivity_ViewBinding implements Unbinder {
  private InvoiceEditOtherActivity target;

  @UiThread
  public InvoiceEditOtherActivity_ViewBinding(InvoiceEditOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceEditOtherActivity_ViewBinding(InvoiceEditOtherActivity target, View source) {
    this.target = target;

    // The quoted field text is what the error message names when a lookup fails.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // InvoiceEditOtherActivity attaches its global layout listener to this root layout, so this id
    // must exist in the layout.
    target.invoice_edit_other_parent_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_other_parent_layout, "field 'invoice_edit_other_parent_layout'", LinearLayout.class);
    target.invoice_edit_company_make_bank = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_make_bank, "field 'invoice_edit_company_make_bank'", FilterEditText.class);
    target.invoice_edit_company_make_account = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_make_account, "field 'invoice_edit_company_make_account'", FilterEditText.class);
    target.invoice_edit_company_mobile = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_mobile, "field 'invoice_edit_company_mobile'", FilterEditText.class);
    target.invoice_edit_company_address = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_address, "field 'invoice_edit_company_address'", FilterEditText.class);
    target.electronic_invoice_other_save_btn = Utils.findRequiredViewAsType(source, R.id.electronic_invoice_other_save_btn, "field 'electronic_invoice_other_save_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEditOtherActivity target = this.target;
    // A repeated unbind reaches this with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines mirror the constructor's assignments one for one; only the activity's references
    // are cleared, not the views themselves.
    target.titleToolbar = null;
    target.invoice_edit_other_parent_layout = null;
    target.invoice_edit_company_make_bank = null;
    target.invoice_edit_company_make_account = null;
    target.invoice_edit_company_mobile = null;
    target.invoice_edit_company_address = null;
    target.electronic_invoice_other_save_btn = null;
  }
}
