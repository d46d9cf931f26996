/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup is by id and
 * expected type, and a missing or mistyped view fails with the quoted field name. unbind sets each
 * field to null.
 */
package com.jz.community.modulemine.information.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second call is detected.
   */
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.im_user_name = Utils.findRequiredViewAsType(source, R.id.im_user_name, "field 'im_user_name'", TextView.class);
    target.im_wechat = Utils.findRequiredViewAsType(source, R.id.im_wechat, "field 'im_wechat'", TextView.class);
    target.im_phone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'im_phone'", TextView.class);
    target.bindWechatLayout = Utils.findRequiredViewAsType(source, R.id.bind_wechat_layout, "field 'bindWechatLayout'", LinearLayout.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_layout, "field 'wechatLayout'", LinearLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.im_user_name = null;
    target.im_wechat = null;
    target.im_phone = null;
    target.bindWechatLayout = null;
    target.wechatLayout = null;
    target.titleToolbar = null;
    target.titleName = null;
  }
}
