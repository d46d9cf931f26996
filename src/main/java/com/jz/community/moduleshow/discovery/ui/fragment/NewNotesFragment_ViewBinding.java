/*
 * Binds NewNotesFragment's list and refresh views. The constructor finds each required view by id
 * in the inflated layout, checks its type and stores it on the fragment, and unbind clears both
 * fields and the stored target.
 */
package com.jz.community.moduleshow.discovery.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewNotesFragment_ViewBinding implements Unbinder {
  private NewNotesFragment target;

  @UiThread
  public NewNotesFragment_ViewBinding(NewNotesFragment target, View source) {
    this.target = target;

    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_recyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    target.topicRefresh = Utils.findRequiredViewAsType(source, R.id.topic_refresh, "field 'topicRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNotesFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicRecyclerView = null;
    target.topicRefresh = null;
  }
}
