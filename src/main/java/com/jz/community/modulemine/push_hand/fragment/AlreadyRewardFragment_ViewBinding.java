/*
 * Binds AlreadyRewardFragment's recyclerView to the view with id recycler_view in source when
 * constructed, and unbind clears that field and drops the fragment; unbind may run only once.
 */
package com.jz.community.modulemine.push_hand.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class AlreadyRewardFragment_ViewBinding implements Unbinder {
  private AlreadyRewardFragment target;

  @UiThread
  public AlreadyRewardFragment_ViewBinding(AlreadyRewardFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyRewardFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
