/*
 * Fills the reset screen's view fields by looking up each layout id and checking its type. It then
 * clears those fields again on unbind.
 */
package com.jz.community.moduleauthorization.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;

public class LoginResetPwdActivity_ViewBinding implements Unbinder {
  private LoginResetPwdActivity target;

  @UiThread
  public LoginResetPwdActivity_ViewBinding(LoginResetPwdActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginResetPwdActivity_ViewBinding(LoginResetPwdActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.resetCodBt = Utils.findRequiredViewAsType(source, R.id.reset_cod_bt, "field 'resetCodBt'", Button.class);
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    target.loginResetPwdEt = Utils.findRequiredViewAsType(source, R.id.login_reset_pwd_et, "field 'loginResetPwdEt'", EditText.class);
    target.loginConfirmResetPwdEt = Utils.findRequiredViewAsType(source, R.id.login_confirm_reset_pwd_et, "field 'loginConfirmResetPwdEt'", EditText.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.reset_btn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset_btn'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginResetPwdActivity target = this.target;
    // The target is cleared on the next line, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneEt = null;
    target.resetCodBt = null;
    target.loginCodeEt = null;
    target.loginResetPwdEt = null;
    target.loginConfirmResetPwdEt = null;
    target.titleToolbar = null;
    target.reset_btn = null;
  }
}
