/*
 * Binds RegisterActivity's view fields by resource id and clears them again. The one-argument
 * constructor uses the activity's window decor view as the lookup root. Each lookup goes through
 * Utils.findRequiredViewAsType, which receives a field description for its error text and the
 * expected class. unbind() drops the target reference first and then nulls every bound field, so a
 * second call finds target null and throws IllegalStateException.
 */
package com.jz.community.moduleauthorization.register.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Needs the activity's window to exist, since its decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when an id is missing, so every
    // bound field is non-null once this constructor returns.
    target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerCodeTv = Utils.findRequiredViewAsType(source, R.id.register_code_tv, "field 'registerCodeTv'", TextView.class);
    target.registerCodeEt = Utils.findRequiredViewAsType(source, R.id.register_code_et, "field 'registerCodeEt'", EditText.class);
    target.registerPwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'registerPwdEt'", EditText.class);
    target.registerPwdCheckbox = Utils.findRequiredViewAsType(source, R.id.register_pwd_checkbox, "field 'registerPwdCheckbox'", CheckBox.class);
    target.registerPwdAgainEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_again_et, "field 'registerPwdAgainEt'", EditText.class);
    target.registerConfirmPwdCheckbox = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_checkbox, "field 'registerConfirmPwdCheckbox'", CheckBox.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", LoginButton.class);
    target.registerAgreeLayout = Utils.findRequiredViewAsType(source, R.id.register_agree_layout, "field 'registerAgreeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhoneEt = null;
    target.registerCodeTv = null;
    target.registerCodeEt = null;
    target.registerPwdEt = null;
    target.registerPwdCheckbox = null;
    target.registerPwdAgainEt = null;
    target.registerConfirmPwdCheckbox = null;
    target.titleToolbar = null;
    target.titleRight = null;
    target.registerBtn = null;
    target.registerAgreeLayout = null;
  }
}
