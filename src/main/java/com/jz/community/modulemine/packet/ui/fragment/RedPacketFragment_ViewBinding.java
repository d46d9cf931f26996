/*
 * Binds RedPacketFragment's list and refresh layout from the given root view, and clears both
 * fields on unbind.
 */
package com.jz.community.modulemine.packet.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketFragment_ViewBinding implements Unbinder {
  private RedPacketFragment target;

  @UiThread
  public RedPacketFragment_ViewBinding(RedPacketFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the fragment's layout, and the message names
    // the field.
    target.redPacketRv = Utils.findRequiredViewAsType(source, R.id.red_packet_rv, "field 'redPacketRv'", RecyclerView.class);
    target.redPacketRefresh = Utils.findRequiredViewAsType(source, R.id.red_packet_refresh, "field 'redPacketRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketFragment target = this.target;
    // Unbinding twice fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redPacketRv = null;
    target.redPacketRefresh = null;
  }
}
