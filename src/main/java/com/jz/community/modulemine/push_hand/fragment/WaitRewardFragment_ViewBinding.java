/*
 * Binds WaitRewardFragment's recyclerView to the recycler_view view found in source when
 * constructed; unbind nulls the field and drops the fragment reference, and must be called only
 * once.
 */
package com.jz.community.modulemine.push_hand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class WaitRewardFragment_ViewBinding implements Unbinder {
  private WaitRewardFragment target;

  @UiThread
  public WaitRewardFragment_ViewBinding(WaitRewardFragment target, View source) {
    this.target = target;

    // If the id is missing or its view is not a RecyclerView, ButterKnife throws, and the quoted
    // field description appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
