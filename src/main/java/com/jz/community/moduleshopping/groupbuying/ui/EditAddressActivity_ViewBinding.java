/*
 * Connects each view field of EditAddressActivity to its widget and disconnects them again. The
 * constructors look up every id in a source view, by default the activity window's decor view, and
 * assign each result cast to the field's type. unbind() then sets every field back to null. One
 * instance binds once and may be unbound only once.
 */
package com.jz.community.moduleshopping.groupbuying.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Using the decor view means the activity's content must already be set, since every lookup
    // here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source or the view is not of
    // the given type; the quoted field name appears in that error message.
    target.ivEditAddressBack = Utils.findRequiredViewAsType(source, R.id.iv_edit_address_back, "field 'ivEditAddressBack'", ImageView.class);
    target.tvEditAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_title, "field 'tvEditAddressTitle'", TextView.class);
    target.couponListToolbar = Utils.findRequiredViewAsType(source, R.id.coupon_list_toolbar, "field 'couponListToolbar'", Toolbar.class);
    target.ivEditAddressDingwei = Utils.findRequiredViewAsType(source, R.id.iv_edit_address_dingwei, "field 'ivEditAddressDingwei'", ImageView.class);
    target.tvEditAddressDingwei = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_dingwei, "field 'tvEditAddressDingwei'", TextView.class);
    target.rlEditAddressDingwei = Utils.findRequiredViewAsType(source, R.id.rl_edit_address_dingwei, "field 'rlEditAddressDingwei'", RelativeLayout.class);
    target.ivEditAddressSousuo = Utils.findRequiredViewAsType(source, R.id.iv_edit_address_sousuo, "field 'ivEditAddressSousuo'", ImageView.class);
    target.etEditAddressSousuo = Utils.findRequiredViewAsType(source, R.id.et_edit_address_sousuo, "field 'etEditAddressSousuo'", EditText.class);
    target.ivEditAddressQingchu = Utils.findRequiredViewAsType(source, R.id.iv_edit_address_qingchu, "field 'ivEditAddressQingchu'", ImageView.class);
    target.rlEditAddressSousuo = Utils.findRequiredViewAsType(source, R.id.rl_edit_address_sousuo, "field 'rlEditAddressSousuo'", RelativeLayout.class);
    target.tvEditAddressQuxiao = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_quxiao, "field 'tvEditAddressQuxiao'", TextView.class);
    target.tvEditAddressLocation = Utils.findRequiredViewAsType(source, R.id.tv_edit_address_location, "field 'tvEditAddressLocation'", TextView.class);
    target.rvEditAddressList = Utils.findRequiredViewAsType(source, R.id.rv_edit_address_list, "field 'rvEditAddressList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so this binding no longer holds the activity, and
    // any later unbind fails the check above.
    this.target = null;

    // After this, activity code that touches these fields gets null, so unbinding must come after
    // the last use of the views.
    target.ivEditAddressBack = null;
    target.tvEditAddressTitle = null;
    target.couponListToolbar = null;
    target.ivEditAddressDingwei = null;
    target.tvEditAddressDingwei = null;
    target.rlEditAddressDingwei = null;
    target.ivEditAddressSousuo = null;
    target.etEditAddressSousuo = null;
    target.ivEditAddressQingchu = null;
    target.rlEditAddressSousuo = null;
    target.tvEditAddressQuxiao = null;
    target.tvEditAddressLocation = null;
    target.rvEditAddressList = null;
  }
}
