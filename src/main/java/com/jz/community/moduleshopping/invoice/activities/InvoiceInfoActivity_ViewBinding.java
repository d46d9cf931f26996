/*
 * Connects each view field of InvoiceInfoActivity to the view with the matching id under a root
 * view, and clears those fields again in unbind. The one-argument constructor uses the activity
 * window's decor view as the root and delegates to the two-argument one, which does all the
 * lookups in one pass. Each field is set once at bind time. After unbind the fields are null and
 * this object no longer refers to the activity.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between binding and unbind, which lets a second unbind be detected.
 */
public class InvoiceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already cleared.
   */
  private InvoiceInfoActivity target;

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found from it; the window must already hold the content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInfoActivity_ViewBinding(InvoiceInfoActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.invoice_info_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.invoice_info_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_layout, "field 'invoice_info_layout'", LinearLayout.class);
    target.invoice_info_img = Utils.findRequiredViewAsType(source, R.id.invoice_info_img, "field 'invoice_info_img'", ImageView.class);
    target.invoice_info_status = Utils.findRequiredViewAsType(source, R.id.invoice_info_status, "field 'invoice_info_status'", TextView.class);
    target.invoice_info_type = Utils.findRequiredViewAsType(source, R.id.invoice_info_type, "field 'invoice_info_type'", TextView.class);
    target.invoice_info_title = Utils.findRequiredViewAsType(source, R.id.invoice_info_title, "field 'invoice_info_title'", TextView.class);
    target.invoice_info_name_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_name_layout, "field 'invoice_info_name_layout'", LinearLayout.class);
    target.invoice_info_name = Utils.findRequiredViewAsType(source, R.id.invoice_info_name, "field 'invoice_info_name'", TextView.class);
    target.invoice_info_company_name_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_name_layout, "field 'invoice_info_company_name_layout'", LinearLayout.class);
    target.invoice_info_company_name = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_name, "field 'invoice_info_company_name'", TextView.class);
    target.invoice_info_phone = Utils.findRequiredViewAsType(source, R.id.invoice_info_phone, "field 'invoice_info_phone'", TextView.class);
    target.invoice_info_mail_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_mail_layout, "field 'invoice_info_mail_layout'", LinearLayout.class);
    target.invoice_info_mail = Utils.findRequiredViewAsType(source, R.id.invoice_info_mail, "field 'invoice_info_mail'", TextView.class);
    target.invoice_info_bank_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_bank_layout, "field 'invoice_info_bank_layout'", LinearLayout.class);
    target.invoice_info_bank = Utils.findRequiredViewAsType(source, R.id.invoice_info_bank, "field 'invoice_info_bank'", TextView.class);
    target.invoice_info_account_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_account_layout, "field 'invoice_info_account_layout'", LinearLayout.class);
    target.invoice_info_account = Utils.findRequiredViewAsType(source, R.id.invoice_info_account, "field 'invoice_info_account'", TextView.class);
    target.invoice_info_company_phone_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_phone_layout, "field 'invoice_info_company_phone_layout'", LinearLayout.class);
    target.invoice_info_company_phone = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_phone, "field 'invoice_info_company_phone'", TextView.class);
    target.invoice_info_company_address_layout = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_address_layout, "field 'invoice_info_company_address_layout'", LinearLayout.class);
    target.invoice_info_company_address = Utils.findRequiredViewAsType(source, R.id.invoice_info_company_address, "field 'invoice_info_company_address'", TextView.class);
    target.invoice_info_open_btn = Utils.findRequiredViewAsType(source, R.id.invoice_info_open_btn, "field 'invoice_info_open_btn'", Button.class);
    target.invoice_info_service_btn = Utils.findRequiredViewAsType(source, R.id.invoice_info_service_btn, "field 'invoice_info_service_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so that the stored reference can be cleared before the view
    // fields are.
    InvoiceInfoActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null drops the activity's references to its views; activity code
    // must not use them after this.
    target.titleToolbar = null;
    target.smartRefreshLayout = null;
    target.invoice_info_layout = null;
    target.invoice_info_img = null;
    target.invoice_info_status = null;
    target.invoice_info_type = null;
    target.invoice_info_title = null;
    target.invoice_info_name_layout = null;
    target.invoice_info_name = null;
    target.invoice_info_company_name_layout = null;
    target.invoice_info_company_name = null;
    target.invoice_info_phone = null;
    target.invoice_info_mail_layout = null;
    target.invoice_info_mail = null;
    target.invoice_info_bank_layout = null;
    target.invoice_info_bank = null;
    target.invoice_info_account_layout = null;
    target.invoice_info_account = null;
    target.invoice_info_company_phone_layout = null;
    target.invoice_info_company_phone = null;
    target.invoice_info_company_address_layout = null;
    target.invoice_info_company_address = null;
    target.invoice_info_open_btn = null;
    target.invoice_info_service_btn = null;
  }
}
