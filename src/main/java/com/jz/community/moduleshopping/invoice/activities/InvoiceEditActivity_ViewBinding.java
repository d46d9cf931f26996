/*
 * Wires the views of InvoiceEditActivity's inflated layout into the activity's fields and later
 * clears them. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any root it is given. Both fill every field in a single pass. unbind
 * then nulls the same fields so the activity no longer holds the view tree. It may run only once
 * per binding, since a second call throws.
 */
package com.jz.community.moduleshopping.invoice.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.invoice.widget.FilterEditText;

public class InvoiceEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what marks the binding as
   * already cleared.
   */
  private InvoiceEditActivity target;

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout, including
    // the toolbar, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceEditActivity_ViewBinding(InvoiceEditActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the view to the
    // given class. If the id is absent or the view has another type, it throws, and the quoted
    // field text names the field in that error.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.invoice_edit_parent_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_parent_layout, "field 'invoice_edit_parent_layout'", LinearLayout.class);
    target.invoice_edit_person_select_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_select_layout, "field 'invoice_edit_person_select_layout'", LinearLayout.class);
    target.invoice_edit_person_select_image = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_select_image, "field 'invoice_edit_person_select_image'", ImageView.class);
    target.invoice_edit_company_select_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_select_layout, "field 'invoice_edit_company_select_layout'", LinearLayout.class);
    target.invoice_edit_company_select_image = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_select_image, "field 'invoice_edit_company_select_image'", ImageView.class);
    target.invoice_edit_person_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_layout, "field 'invoice_edit_person_layout'", LinearLayout.class);
    // The person and company inputs are FilterEditText, so the layout must declare these ids with
    // that widget class or the cast fails here.
    target.invoice_edit_person_name = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_name, "field 'invoice_edit_person_name'", FilterEditText.class);
    target.invoice_edit_person_phone = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_phone, "field 'invoice_edit_person_phone'", FilterEditText.class);
    target.invoice_edit_person_mail = Utils.findRequiredViewAsType(source, R.id.invoice_edit_person_mail, "field 'invoice_edit_person_mail'", FilterEditText.class);
    target.invoice_edit_company_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_layout, "field 'invoice_edit_company_layout'", LinearLayout.class);
    target.invoice_edit_company_name = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_name, "field 'invoice_edit_company_name'", FilterEditText.class);
    target.invoice_edit_company_number = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_number, "field 'invoice_edit_company_number'", FilterEditText.class);
    target.invoice_edit_company_phone = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_phone, "field 'invoice_edit_company_phone'", FilterEditText.class);
    target.invoice_edit_company_mail = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_mail, "field 'invoice_edit_company_mail'", FilterEditText.class);
    target.invoice_edit_company_other_layout = Utils.findRequiredViewAsType(source, R.id.invoice_edit_company_other_layout, "field 'invoice_edit_company_other_layout'", LinearLayout.class);
    target.submit_electronic_invoice_btn = Utils.findRequiredViewAsType(source, R.id.submit_electronic_invoice_btn, "field 'submit_electronic_invoice_btn'", Button.class);
    target.invoice_notice_text = Utils.findRequiredViewAsType(source, R.id.invoice_notice_text, "field 'invoice_notice_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceEditActivity target = this.target;
    // A second unbind lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above rejects every later call.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the activity keeps that view after unbinding.
    target.titleToolbar = null;
    target.title_right = null;
    target.invoice_edit_parent_layout = null;
    target.invoice_edit_person_select_layout = null;
    target.invoice_edit_person_select_image = null;
    target.invoice_edit_company_select_layout = null;
    target.invoice_edit_company_select_image = null;
    target.invoice_edit_person_layout = null;
    target.invoice_edit_person_name = null;
    target.invoice_edit_person_phone = null;
    target.invoice_edit_person_mail = null;
    target.invoice_edit_company_layout = null;
    target.invoice_edit_company_name = null;
    target.invoice_edit_company_number = null;
    target.invoice_edit_company_phone = null;
    target.invoice_edit_company_mail = null;
    target.invoice_edit_company_other_layout = null;
    target.submit_electronic_invoice_btn = null;
    target.invoice_notice_text = null;
  }
}
