/*
 * Binds NeighborNearFragment's fourteen view fields from the given root view, looking each one up
 * by id and checking its type. Two of them, the address and info rows, also get click listeners
 * that forward to the fragment's addressClick and infoClick. Those two views are also kept in
 * fields of their own, so unbind can detach their listeners after it has set every target field
 * back to null. unbind works only once, because it clears target and throws on a later call.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class NeighborNearFragment_ViewBinding implements Unbinder {
  private NeighborNearFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the address row.
   */
  private View neighborNearAddressLlView;

  /**
   * Kept so unbind can remove the click listener it set on the info row.
   */
  private View neighborNearInfoLlView;

  @UiThread
  public NeighborNearFragment_ViewBinding(final NeighborNearFragment target, View source) {
    this.target = target;

    View view;
    target.neighborNearAddressTv = Utils.findRequiredViewAsType(source, R.id.neighbor_near_address_tv, "field 'neighborNearAddressTv'", TextView.class);
    // The lookup message names both the field and the method, so a missing view reports every
    // binding that needs it.
    view = Utils.findRequiredView(source, R.id.neighbor_near_address_ll, "field 'neighborNearAddressLl' and method 'addressClick'");
    target.neighborNearAddressLl = Utils.castView(view, R.id.neighbor_near_address_ll, "field 'neighborNearAddressLl'", LinearLayout.class);
    neighborNearAddressLlView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step, so a quick double tap calls addressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addressClick(clicked);
      }
    });
    target.neighborNearAddressLine = Utils.findRequiredViewAsType(source, R.id.neighbor_near_address_line, "field 'neighborNearAddressLine'", ImageView.class);
    target.neighborNearMessageIv = Utils.findRequiredViewAsType(source, R.id.neighbor_near_message_iv, "field 'neighborNearMessageIv'", ImageView.class);
    target.neighborNearMessageName = Utils.findRequiredViewAsType(source, R.id.neighbor_near_message_name, "field 'neighborNearMessageName'", TextView.class);
    target.neighborNearMessageNum = Utils.findRequiredViewAsType(source, R.id.neighbor_near_message_num, "field 'neighborNearMessageNum'", TextView.class);
    target.neighborNearMessageRl = Utils.findRequiredViewAsType(source, R.id.neighbor_near_message_rl, "field 'neighborNearMessageRl'", RelativeLayout.class);
    target.neighborNearHeadIv1 = Utils.findRequiredViewAsType(source, R.id.neighbor_near_head_iv1, "field 'neighborNearHeadIv1'", CircleImageView.class);
    target.neighborNearHeadIv2 = Utils.findRequiredViewAsType(source, R.id.neighbor_near_head_iv2, "field 'neighborNearHeadIv2'", CircleImageView.class);
    target.neighborNearHeadIv3 = Utils.findRequiredViewAsType(source, R.id.neighbor_near_head_iv3, "field 'neighborNearHeadIv3'", CircleImageView.class);
    target.neighborNearArrow = Utils.findRequiredViewAsType(source, R.id.neighbor_near_arrow, "field 'neighborNearArrow'", ImageView.class);
    // Bound the same way as the address row: the view is looked up, cast, stored and given a
    // debounced listener that calls infoClick.
    view = Utils.findRequiredView(source, R.id.neighbor_near_info_ll, "field 'neighborNearInfoLl' and method 'infoClick'");
    target.neighborNearInfoLl = Utils.castView(view, R.id.neighbor_near_info_ll, "field 'neighborNearInfoLl'", LinearLayout.class);
    neighborNearInfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.infoClick(clicked);
      }
    });
    target.neighborNearRv = Utils.findRequiredViewAsType(source, R.id.neighbor_near_rv, "field 'neighborNearRv'", RecyclerView.class);
    target.neighborNearRefresh = Utils.findRequiredViewAsType(source, R.id.neighbor_near_refresh, "field 'neighborNearRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighborNearFragment target = this.target;
    // Clearing target first makes any later call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neighborNearAddressTv = null;
    target.neighborNearAddressLl = null;
    target.neighborNearAddressLine = null;
    target.neighborNearMessageIv = null;
    target.neighborNearMessageName = null;
    target.neighborNearMessageNum = null;
    target.neighborNearMessageRl = null;
    target.neighborNearHeadIv1 = null;
    target.neighborNearHeadIv2 = null;
    target.neighborNearHeadIv3 = null;
    target.neighborNearArrow = null;
    target.neighborNearInfoLl = null;
    target.neighborNearRv = null;
    target.neighborNearRefresh = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners once binding has ended.
    neighborNearAddressLlView.setOnClickListener(null);
    neighborNearAddressLlView = null;
    neighborNearInfoLlView.setOnClickListener(null);
    neighborNearInfoLlView = null;
  }
}
