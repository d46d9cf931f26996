/*
 * Binds the views of CollectShopOrCommodityFailureActivity with Butter Knife and routes its back
 * button to the activity. One constructor looks up each required view by id and stores it on the
 * activity's fields, then attaches a debounced click listener to the back button. unbind reverses
 * this: it clears those fields, detaches the listener and drops the reference to the activity.
 * Binding must therefore happen before the activity reads those fields, and unbind may run only
 * once.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

/**
 * Unbinder lets the caller release every binding with a single unbind call.
 */
public class CollectShopOrCommodityFailureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the binding constructor and cleared by unbind; unbind treats null here as already
   * unbound.
   */
  private CollectShopOrCommodityFailureActivity target;

  /**
   * Kept only so unbind can remove the click listener it set on the back button.
   */
  private View titleBackView;

  /**
   * Binds against the activity's window decor view, so every id is searched across the whole
   * window.
   */
  @UiThread
  public CollectShopOrCommodityFailureActivity_ViewBinding(
      CollectShopOrCommodityFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is missing or the view has a different type;
   * the quoted text names the field in that error.
   */
  @UiThread
  public CollectShopOrCommodityFailureActivity_ViewBinding(
      final CollectShopOrCommodityFailureActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mTvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'mTvEmptyHint'", TextView.class);
    target.mTvRecommendInformationHint = Utils.findRequiredViewAsType(source, R.id.tv_recommend_information_hint, "field 'mTvRecommendInformationHint'", TextView.class);
    target.mRecyclerviewRecommendData = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend_data, "field 'mRecyclerviewRecommendData'", RecyclerView.class);
    target.mTvRecommendDataRoot = Utils.findRequiredViewAsType(source, R.id.tv_recommend_data_root, "field 'mTvRecommendDataRoot'", LinearLayout.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
    // Only a method is bound here, not a field, so the view is kept in titleBackView for later
    // cleanup.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopOrCommodityFailureActivity target = this.target;
    // A second unbind call fails here rather than dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that later calls see the bindings as already cleared.
    this.target = null;

    target.mTitleName = null;
    target.mEmptyImg = null;
    target.mTvEmptyHint = null;
    target.mTvRecommendInformationHint = null;
    target.mRecyclerviewRecommendData = null;
    target.mTvRecommendDataRoot = null;
    target.mTitleToolbar = null;

    // Removing the listener stops the view from keeping the activity alive through the anonymous
    // class after unbinding.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
