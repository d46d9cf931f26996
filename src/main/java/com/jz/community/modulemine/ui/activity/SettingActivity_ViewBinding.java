/*
 * Connects SettingActivity's annotated view fields to the views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, so it must run after the
 * content view has been set. Each lookup is required, so a missing id or a view of the wrong type
 * fails at bind time rather than later. unbind nulls the target reference and every bound field,
 * and a second unbind throws.
 */
package com.jz.community.modulemine.ui.activity;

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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to its field's type; the quoted name appears in the error
    // message if the lookup fails.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.textCache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'textCache'", TextView.class);
    target.imClearCache = Utils.findRequiredViewAsType(source, R.id.im_clear_cache, "field 'imClearCache'", LinearLayout.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.imVersion = Utils.findRequiredViewAsType(source, R.id.im_version, "field 'imVersion'", LinearLayout.class);
    target.imAfeedback = Utils.findRequiredViewAsType(source, R.id.im_afeedback, "field 'imAfeedback'", TextView.class);
    target.imChangePassword = Utils.findRequiredViewAsType(source, R.id.im_change_password, "field 'imChangePassword'", TextView.class);
    target.imUnlogin = Utils.findRequiredViewAsType(source, R.id.im_unlogin, "field 'imUnlogin'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A target that is already null means unbind has run before; the reference is cleared first so
    // a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleName = null;
    target.textCache = null;
    target.imClearCache = null;
    target.versionCode = null;
    target.imVersion = null;
    target.imAfeedback = null;
    target.imChangePassword = null;
    target.imUnlogin = null;
    target.titleToolbar = null;
  }
}
