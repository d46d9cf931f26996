/*
 * Fills the activity's view fields by id from the layout and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root for every lookup. Each lookup
 * is required, so a missing view or one of the wrong type fails while binding.
 */
package com.jz.community.moduleshopping.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.moduleshopping.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view so that every id in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
    this.target = target;

    // The quoted field description names the field in the error when the view is absent or not a
    // Toolbar; the same pattern holds for every line below.
    target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
    target.etBelongAddress = Utils.findRequiredViewAsType(source, R.id.et_belong_address, "field 'etBelongAddress'", TextView.class);
    target.etBelongAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_belong_address_detail, "field 'etBelongAddressDetail'", EditText.class);
    target.etGoodsReceiptName = Utils.findRequiredViewAsType(source, R.id.et_goods_receipt_name, "field 'etGoodsReceiptName'", NameEditText.class);
    target.etGoodsReceiptPhone = Utils.findRequiredViewAsType(source, R.id.et_goods_receipt_phone, "field 'etGoodsReceiptPhone'", EditText.class);
    target.cbIsDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cb_isDefault_address, "field 'cbIsDefaultAddress'", CheckBox.class);
    target.buttonCommitAddress = Utils.findRequiredViewAsType(source, R.id.button_commit_address, "field 'buttonCommitAddress'", Button.class);
    target.ivCleanMessage1 = Utils.findRequiredViewAsType(source, R.id.iv_clean_message1, "field 'ivCleanMessage1'", ImageView.class);
    target.ivCleanMessage = Utils.findRequiredViewAsType(source, R.id.iv_clean_message, "field 'ivCleanMessage'", ImageView.class);
    target.llLocationAddress = Utils.findRequiredViewAsType(source, R.id.ll_location_address, "field 'llLocationAddress'", RelativeLayout.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'locationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is set to null just below, so a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity keeps no references to its views after unbinding.
    target.commitOrderToolbar = null;
    target.etBelongAddress = null;
    target.etBelongAddressDetail = null;
    target.etGoodsReceiptName = null;
    target.etGoodsReceiptPhone = null;
    target.cbIsDefaultAddress = null;
    target.buttonCommitAddress = null;
    target.ivCleanMessage1 = null;
    target.ivCleanMessage = null;
    target.llLocationAddress = null;
    target.locationIv = null;
  }
}
