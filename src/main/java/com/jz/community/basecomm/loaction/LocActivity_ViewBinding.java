/*
 * Butter Knife view binding for LocActivity. The constructors look up each bound view by id in the
 * given root and assign it to the activity's package-private fields, and unbind clears them again.
 * Each lookup is required, so a layout missing one of these ids, or holding a view of another
 * type, fails at bind time with the field name in the error message.
 */
package com.jz.community.basecomm.loaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.basecommunity.R;
import com.jz.community.commview.view.WaveSideBarView;

public class LocActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private LocActivity target;

  @UiThread
  public LocActivity_ViewBinding(LocActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocActivity_ViewBinding(LocActivity target, View source) {
    this.target = target;

    // Uses R ids, while the activity's annotations name R2 ids; the two must refer to the same
    // views for binding to work.
    target.locRv = Utils.findRequiredViewAsType(source, R.id.loc_rv, "field 'locRv'", RecyclerView.class);
    target.locSide = Utils.findRequiredViewAsType(source, R.id.loc_side, "field 'locSide'", WaveSideBarView.class);
    target.locChangeBack = Utils.findRequiredViewAsType(source, R.id.loc_change_back, "field 'locChangeBack'", ImageView.class);
    target.locChangeDelete = Utils.findRequiredViewAsType(source, R.id.loc_change_delete, "field 'locChangeDelete'", ImageView.class);
    target.locChangeEdit = Utils.findRequiredViewAsType(source, R.id.loc_change_edit, "field 'locChangeEdit'", EditText.class);
    target.locChangeRl = Utils.findRequiredViewAsType(source, R.id.loc_change_rl, "field 'locChangeRl'", RelativeLayout.class);
    target.locChangeToolbar = Utils.findRequiredViewAsType(source, R.id.loc_change_toolbar, "field 'locChangeToolbar'", Toolbar.class);
    target.locChangeNowCity = Utils.findRequiredViewAsType(source, R.id.loc_change_now_city, "field 'locChangeNowCity'", TextView.class);
    target.locChangeNowCityRl = Utils.findRequiredViewAsType(source, R.id.loc_change_now_city_rl, "field 'locChangeNowCityRl'", RelativeLayout.class);
    target.locChangeLocCity = Utils.findRequiredViewAsType(source, R.id.loc_change_loc_city, "field 'locChangeLocCity'", TextView.class);
    target.locChangeLocCityLl = Utils.findRequiredViewAsType(source, R.id.loc_change_loc_city_ll, "field 'locChangeLocCityLl'", LinearLayout.class);
    target.locChangeNearCity1 = Utils.findRequiredViewAsType(source, R.id.loc_change_near_city1, "field 'locChangeNearCity1'", TextView.class);
    target.locChangeNearCity2 = Utils.findRequiredViewAsType(source, R.id.loc_change_near_city2, "field 'locChangeNearCity2'", TextView.class);
    target.locChangeNearCityLl = Utils.findRequiredViewAsType(source, R.id.loc_change_near_city_ll, "field 'locChangeNearCityLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call hits the check above.
    this.target = null;

    // Nulling every field releases the activity's references to the destroyed view tree.
    target.locRv = null;
    target.locSide = null;
    target.locChangeBack = null;
    target.locChangeDelete = null;
    target.locChangeEdit = null;
    target.locChangeRl = null;
    target.locChangeToolbar = null;
    target.locChangeNowCity = null;
    target.locChangeNowCityRl = null;
    target.locChangeLocCity = null;
    target.locChangeLocCityLl = null;
    target.locChangeNearCity1 = null;
    target.locChangeNearCity2 = null;
    target.locChangeNearCityLl = null;
  }
}
