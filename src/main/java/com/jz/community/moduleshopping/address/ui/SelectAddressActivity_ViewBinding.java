/*
 * Binds the views of the address-selection screen into fields of SelectAddressActivity and later
 * clears them. Construction looks up each view by id under a root view and casts it to the field's
 * type. unbind nulls the same fields and the stored target, so one binding can be unbound only
 * once.
 */
package com.jz.community.moduleshopping.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every required lookup fails.
   */
  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Each lookup is required: it throws when the id is absent under source or the view has
    // another class, and the quoted description names the field in that error.
    target.locSelectBack = Utils.findRequiredViewAsType(source, R.id.loc_select_back, "field 'locSelectBack'", ImageView.class);
    target.locSelectTitle = Utils.findRequiredViewAsType(source, R.id.loc_select_title, "field 'locSelectTitle'", TextView.class);
    target.locSelectToolbar = Utils.findRequiredViewAsType(source, R.id.loc_select_toolbar, "field 'locSelectToolbar'", Toolbar.class);
    target.locSelectNearTitle = Utils.findRequiredViewAsType(source, R.id.loc_select_near_title, "field 'locSelectNearTitle'", TextView.class);
    target.locSelectNearFloat = Utils.findRequiredViewAsType(source, R.id.loc_select_near_float, "field 'locSelectNearFloat'", QMUIFloatLayout.class);
    target.locSelectMoreIv = Utils.findRequiredViewAsType(source, R.id.loc_select_more_iv, "field 'locSelectMoreIv'", ImageView.class);
    target.locSelectMoreTitle = Utils.findRequiredViewAsType(source, R.id.loc_select_more_title, "field 'locSelectMoreTitle'", TextView.class);
    target.locSelectMoreRl = Utils.findRequiredViewAsType(source, R.id.loc_select_more_rl, "field 'locSelectMoreRl'", RelativeLayout.class);
    target.locSelectMyTitle = Utils.findRequiredViewAsType(source, R.id.loc_select_my_title, "field 'locSelectMyTitle'", TextView.class);
    target.locSelectMyLl = Utils.findRequiredViewAsType(source, R.id.loc_select_my_ll, "field 'locSelectMyLl'", LinearLayout.class);
    target.locSelectMyRv = Utils.findRequiredViewAsType(source, R.id.loc_select_my_rv, "field 'locSelectMyRv'", RecyclerView.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second call finds target already cleared and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity; after that,
    // each view field is released.
    this.target = null;

    target.locSelectBack = null;
    target.locSelectTitle = null;
    target.locSelectToolbar = null;
    target.locSelectNearTitle = null;
    target.locSelectNearFloat = null;
    target.locSelectMoreIv = null;
    target.locSelectMoreTitle = null;
    target.locSelectMoreRl = null;
    target.locSelectMyTitle = null;
    target.locSelectMyLl = null;
    target.locSelectMyRv = null;
  }
}
