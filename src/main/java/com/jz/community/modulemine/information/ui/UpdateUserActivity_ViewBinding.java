/*
 * Binds UpdateUserActivity's view fields by id within a root view, including the NameEditText and
 * the save button. unbind nulls each of them so the activity no longer holds the views. Every
 * listed view must exist with the expected type, or the bind fails.
 */
package com.jz.community.modulemine.information.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecomm.utils.widget.NameEditText;
import com.jz.community.modulemine.R;

public class UpdateUserActivity_ViewBinding implements Unbinder {
  private UpdateUserActivity target;

  @UiThread
  public UpdateUserActivity_ViewBinding(UpdateUserActivity target) {
    // With no root given, the search uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserActivity_ViewBinding(UpdateUserActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    // Looked up as NameEditText, so the layout view must be that class or a subclass of it.
    target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", NameEditText.class);
    target.titleOperator = Utils.findRequiredViewAsType(source, R.id.title_operator, "field 'titleOperator'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.saveNicknameBtn = Utils.findRequiredViewAsType(source, R.id.save_nickname_btn, "field 'saveNicknameBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateUserActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.editFeedback = null;
    target.titleOperator = null;
    target.titleName = null;
    target.titleToolbar = null;
    target.saveNicknameBtn = null;
  }
}
