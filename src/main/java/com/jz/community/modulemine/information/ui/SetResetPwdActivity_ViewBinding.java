/*
 * Binds SetResetPwdActivity's two password fields, toolbar and LoginButton by id inside a root
 * view. unbind sets them back to null. A missing view, or one of the wrong type, makes the bind
 * fail.
 */
package com.jz.community.modulemine.information.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.modulemine.R;

public class SetResetPwdActivity_ViewBinding implements Unbinder {
  private SetResetPwdActivity target;

  @UiThread
  public SetResetPwdActivity_ViewBinding(SetResetPwdActivity target) {
    // With no root given, the activity window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetResetPwdActivity_ViewBinding(SetResetPwdActivity target, View source) {
    this.target = target;

    target.loginResetPwdEt = Utils.findRequiredViewAsType(source, R.id.login_reset_pwd_et, "field 'loginResetPwdEt'", EditText.class);
    target.loginConfirmResetPwdEt = Utils.findRequiredViewAsType(source, R.id.login_confirm_reset_pwd_et, "field 'loginConfirmResetPwdEt'", EditText.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // Looked up as LoginButton, so the layout view must be that class or a subclass of it.
    target.reset_btn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'reset_btn'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetResetPwdActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginResetPwdEt = null;
    target.loginConfirmResetPwdEt = null;
    target.titleToolbar = null;
    target.reset_btn = null;
  }
}
