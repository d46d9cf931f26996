/*
 * Fills the view fields of SelfAddressListActivity from its layout and empties them again. The
 * constructor resolves each field by resource id under a root view with a type check. unbind
 * clears the stored activity and then each field, so it can run at most once per binding.
 */
package com.jz.community.moduleshopping.address.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelfAddressListActivity_ViewBinding implements Unbinder {
  private SelfAddressListActivity target;

  /**
   * Roots the lookups at the window's decor view, which requires the activity's content view to be
   * set first.
   */
  @UiThread
  public SelfAddressListActivity_ViewBinding(SelfAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfAddressListActivity_ViewBinding(SelfAddressListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, rather than leaving a null field to fail later.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.commitOrderToolbar = Utils.findRequiredViewAsType(source, R.id.commit_order_toolbar, "field 'commitOrderToolbar'", Toolbar.class);
    target.rvChooseServerPoint = Utils.findRequiredViewAsType(source, R.id.rv_choose_server_point, "field 'rvChooseServerPoint'", RecyclerView.class);
    target.searchNearPickupIv = Utils.findRequiredViewAsType(source, R.id.search_near_pickup_iv, "field 'searchNearPickupIv'", ImageButton.class);
    target.searchAddressEt = Utils.findRequiredViewAsType(source, R.id.search_address_et, "field 'searchAddressEt'", EditText.class);
    target.searchCancelTv = Utils.findRequiredViewAsType(source, R.id.search_cancel_tv, "field 'searchCancelTv'", TextView.class);
    target.searchAddressEtLayout = Utils.findRequiredViewAsType(source, R.id.search_address_et_layout, "field 'searchAddressEtLayout'", RelativeLayout.class);
    target.viewLineTv = Utils.findRequiredViewAsType(source, R.id.view_line_tv, "field 'viewLineTv'", TextView.class);
    target.selfListRefresh = Utils.findRequiredViewAsType(source, R.id.self_list_refresh, "field 'selfListRefresh'", SmartRefreshLayout.class);
    target.order_self_layout = Utils.findRequiredViewAsType(source, R.id.order_self_layout, "field 'order_self_layout'", RelativeLayout.class);
  }

  /**
   * Overriding subclasses must call super to have these fields cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfAddressListActivity target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.commitOrderToolbar = null;
    target.rvChooseServerPoint = null;
    target.searchNearPickupIv = null;
    target.searchAddressEt = null;
    target.searchCancelTv = null;
    target.searchAddressEtLayout = null;
    target.viewLineTv = null;
    target.selfListRefresh = null;
    target.order_self_layout = null;
  }
}
