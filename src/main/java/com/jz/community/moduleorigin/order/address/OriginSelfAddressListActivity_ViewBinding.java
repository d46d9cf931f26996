/*
 * Connects each @BindView field of OriginSelfAddressListActivity to its view, found by id under a
 * root view, and sets every one of those fields back to null on unbind. Binding happens once in
 * the constructor. Unbinding empties the same eleven fields and can be done only once.
 */
package com.jz.community.moduleorigin.order.address;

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

import com.jz.community.moduleorigin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OriginSelfAddressListActivity_ViewBinding implements Unbinder {
  private OriginSelfAddressListActivity target;

  @UiThread
  public OriginSelfAddressListActivity_ViewBinding(OriginSelfAddressListActivity target) {
    // When no root is given, the activity window's decor view is used, so every id is searched in
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginSelfAddressListActivity_ViewBinding(OriginSelfAddressListActivity target,
      View source) {
    // The target is kept so that unbind can later clear the same fields.
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name only labels
    // the error raised when it does not.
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

  @Override
  @CallSuper
  public void unbind() {
    OriginSelfAddressListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls see this binding as
    // already released.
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
