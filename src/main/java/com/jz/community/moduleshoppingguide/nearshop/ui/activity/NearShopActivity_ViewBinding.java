/*
 * Binds the twenty @BindView fields of NearShopActivity to views looked up by id, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the lookup root and
 * passes it to the two-argument constructor, which assigns each field in turn. unbind drops the
 * activity reference first and then nulls every field, so a second call throws.
 */
package com.jz.community.moduleshoppingguide.nearshop.ui.activity;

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

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NearShopActivity_ViewBinding implements Unbinder {
  /**
   * Set while bindings are live; null means unbind has already run.
   */
  private NearShopActivity target;

  /**
   * Looks up from the whole window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Taking source as a parameter lets binding run against any root view that contains these ids.
   */
  @UiThread
  public NearShopActivity_ViewBinding(NearShopActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. A missing
    // view or a wrong type fails the binding, and the quoted field name appears in that error.
    target.nearShopBack = Utils.findRequiredViewAsType(source, R.id.near_shop_back, "field 'nearShopBack'", ImageView.class);
    target.nearShopTitle = Utils.findRequiredViewAsType(source, R.id.near_shop_title, "field 'nearShopTitle'", TextView.class);
    target.nearShopAddress = Utils.findRequiredViewAsType(source, R.id.near_shop_address, "field 'nearShopAddress'", TextView.class);
    target.nearShopAddressLl = Utils.findRequiredViewAsType(source, R.id.near_shop_address_ll, "field 'nearShopAddressLl'", LinearLayout.class);
    target.nearShopSearch = Utils.findRequiredViewAsType(source, R.id.near_shop_search, "field 'nearShopSearch'", ImageView.class);
    target.nearShopToolbar = Utils.findRequiredViewAsType(source, R.id.near_shop_toolbar, "field 'nearShopToolbar'", Toolbar.class);
    target.nearShopTopContent = Utils.findRequiredViewAsType(source, R.id.near_shop_top_content, "field 'nearShopTopContent'", TextView.class);
    target.nearShopTopBtn = Utils.findRequiredViewAsType(source, R.id.near_shop_top_btn, "field 'nearShopTopBtn'", TextView.class);
    target.nearShopTopRl = Utils.findRequiredViewAsType(source, R.id.near_shop_top_rl, "field 'nearShopTopRl'", RelativeLayout.class);
    target.nearShopSelAllTv = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_all_tv, "field 'nearShopSelAllTv'", TextView.class);
    target.nearShopSelAllIv = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_all_iv, "field 'nearShopSelAllIv'", ImageView.class);
    target.nearShopSelAllLl = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_all_ll, "field 'nearShopSelAllLl'", LinearLayout.class);
    target.nearShopSelNearTv = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_near_tv, "field 'nearShopSelNearTv'", TextView.class);
    target.nearShopSelNearLl = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_near_ll, "field 'nearShopSelNearLl'", LinearLayout.class);
    target.nearShopSelExpressTv = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_express_tv, "field 'nearShopSelExpressTv'", TextView.class);
    target.nearShopSelExpressLl = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_express_ll, "field 'nearShopSelExpressLl'", LinearLayout.class);
    target.nearShopSelLl = Utils.findRequiredViewAsType(source, R.id.near_shop_sel_ll, "field 'nearShopSelLl'", LinearLayout.class);
    target.nearShopRv = Utils.findRequiredViewAsType(source, R.id.near_shop_rv, "field 'nearShopRv'", RecyclerView.class);
    target.nearShopRefresh = Utils.findRequiredViewAsType(source, R.id.near_shop_refresh, "field 'nearShopRefresh'", SmartRefreshLayout.class);
    target.nearShopParent = Utils.findRequiredViewAsType(source, R.id.near_shop_parent, "field 'nearShopParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShopActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException, without touching any
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above catches every later call.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use these fields after unbind.
    target.nearShopBack = null;
    target.nearShopTitle = null;
    target.nearShopAddress = null;
    target.nearShopAddressLl = null;
    target.nearShopSearch = null;
    target.nearShopToolbar = null;
    target.nearShopTopContent = null;
    target.nearShopTopBtn = null;
    target.nearShopTopRl = null;
    target.nearShopSelAllTv = null;
    target.nearShopSelAllIv = null;
    target.nearShopSelAllLl = null;
    target.nearShopSelNearTv = null;
    target.nearShopSelNearLl = null;
    target.nearShopSelExpressTv = null;
    target.nearShopSelExpressLl = null;
    target.nearShopSelLl = null;
    target.nearShopRv = null;
    target.nearShopRefresh = null;
    target.nearShopParent = null;
  }
}
