/*
 * Connects CardOrderPhoneActivity's view fields to the views in its layout, and clears them again
 * on unbind. The constructor looks up each view by id and assigns it to the matching field. unbind
 * nulls every field and may run only once. No click listeners are set here; the activity attaches
 * its own in addListener.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class CardOrderPhoneActivity_ViewBinding implements Unbinder {
  private CardOrderPhoneActivity target;

  @UiThread
  public CardOrderPhoneActivity_ViewBinding(CardOrderPhoneActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardOrderPhoneActivity_ViewBinding(CardOrderPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.etChangePhone = Utils.findRequiredViewAsType(source, R.id.et_change_phone, "field 'etChangePhone'", EditText.class);
    target.tvChangePhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_code, "field 'tvChangePhoneCode'", TextView.class);
    target.etChangePhoneCode = Utils.findRequiredViewAsType(source, R.id.et_change_phone_code, "field 'etChangePhoneCode'", EditText.class);
    // Bound as a plain View, so only the view's presence is required, not its type.
    target.vChangePhone = Utils.findRequiredView(source, R.id.v_change_phone, "field 'vChangePhone'");
    target.tvChangePhoneGetcode = Utils.findRequiredViewAsType(source, R.id.tv_change_phone_getcode, "field 'tvChangePhoneGetcode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOrderPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the exception above.
    this.target = null;

    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.etChangePhone = null;
    target.tvChangePhoneCode = null;
    target.etChangePhoneCode = null;
    target.vChangePhone = null;
    target.tvChangePhoneGetcode = null;
  }
}
