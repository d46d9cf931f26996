/*
 * Binds the login screen's views to LoginActivity's fields by resource ID and wires the two
 * mode-title clicks to loginPwdLayout and loginCodeLayout; unbind undoes all of it. The
 * one-argument constructor binds against the activity window's decor view. A lookup fails with the
 * quoted field description when a view is missing or has the wrong type. The two title views are
 * kept here so unbind can remove their listeners.
 */
package com.jz.community.moduleauthorization.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.view.widget.LoginButton;
import com.jz.community.moduleauthorization.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which also marks the bindings as released.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach the password-title click listener.
   */
  private View loginPwdTitleView;

  /**
   * Kept only so unbind can detach the code-title click listener.
   */
  private View loginCodeTitleView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.login_phone_code_et, "field 'loginPhoneCodeEt'", EditText.class);
    target.loginObtainCodeBt = Utils.findRequiredViewAsType(source, R.id.login_obtain_code_bt, "field 'loginObtainCodeBt'", TextView.class);
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_code_et, "field 'loginCodeEt'", EditText.class);
    target.loginCodeLayout = Utils.findRequiredViewAsType(source, R.id.login_code_layout, "field 'loginCodeLayout'", LinearLayout.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    target.loginPwdLayout = Utils.findRequiredViewAsType(source, R.id.login_pwd_layout, "field 'loginPwdLayout'", LinearLayout.class);
    // Looked up untyped first, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.login_pwd_title_tv, "field 'loginPwdTitleTv' and method 'loginPwdLayout'");
    target.loginPwdTitleTv = Utils.castView(view, R.id.login_pwd_title_tv, "field 'loginPwdTitleTv'", TextView.class);
    loginPwdTitleView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a rapid
    // double tap switches the mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginPwdLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code_title_tv, "field 'loginCodeTitleTv' and method 'loginCodeLayout'");
    target.loginCodeTitleTv = Utils.castView(view, R.id.login_code_title_tv, "field 'loginCodeTitleTv'", TextView.class);
    loginCodeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginCodeLayout();
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginButton'", LoginButton.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPhoneCodeEt = null;
    target.loginObtainCodeBt = null;
    target.loginCodeEt = null;
    target.loginCodeLayout = null;
    target.loginPhoneEt = null;
    target.loginPwdEt = null;
    target.loginPwdLayout = null;
    target.loginPwdTitleTv = null;
    target.loginCodeTitleTv = null;
    target.titleToolbar = null;
    target.titleRight = null;
    target.loginButton = null;
    target.rl_content = null;
    target.title_name = null;

    // Detaching the listeners releases the activity reference that the anonymous listeners hold.
    loginPwdTitleView.setOnClickListener(null);
    loginPwdTitleView = null;
    loginCodeTitleView.setOnClickListener(null);
    loginCodeTitleView = null;
  }
}
