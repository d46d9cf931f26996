/*
 * Connects DialogGoodsSiz to its inflated view. It fills the category RecyclerView field and
 * routes taps on the reset and confirm views to onViewClicked through debouncing listeners; unbind
 * reverses this and may run only once.
 */
package com.jz.community.moduleshopping.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class DialogGoodsSiz_ViewBinding implements Unbinder {
  private DialogGoodsSiz target;

  private View tvResetView;
  private View tvNotarizeView;

  @UiThread
  public DialogGoodsSiz_ViewBinding(final DialogGoodsSiz target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing, so the layout must contain all three
    // views.
    target.mRecyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recyclerView_good_Category, "field 'mRecyclerViewGood'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notarize, "method 'onViewClicked'");
    tvNotarizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGoodsSiz target = this.target;
    // A second unbind throws because target is cleared on the first. Listeners are removed so the
    // views no longer call back into the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewGood = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvNotarizeView.setOnClickListener(null);
    tvNotarizeView = null;
  }
}
