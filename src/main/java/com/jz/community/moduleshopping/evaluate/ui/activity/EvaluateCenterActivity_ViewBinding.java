/*
 * Connects the evaluation center layout to EvaluateCenterActivity. The constructor finds the
 * header, pager and toolbar views and stores them on the activity's fields. The back button gets a
 * debounced listener that calls onViewClicked. The two header layouts are only bound here; their
 * click listeners are set in the activity's addListener. unbind clears each field and the
 * listener, and it may run only once.
 */
package com.jz.community.moduleshopping.evaluate.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class EvaluateCenterActivity_ViewBinding implements Unbinder {
  private EvaluateCenterActivity target;

  /**
   * Back button kept so unbind can remove the listener that references the activity.
   */
  private View view1789;

  @UiThread
  public EvaluateCenterActivity_ViewBinding(EvaluateCenterActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateCenterActivity_ViewBinding(final EvaluateCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCenterNoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_center_no_evaluate, "field 'mTvCenterNoEvaluate'", TextView.class);
    target.mTvCenterNoEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_center_no_evaluate_count, "field 'mTvCenterNoEvaluateCount'", TextView.class);
    // The indicator views are bound as plain View, so no type check or cast is applied to them.
    target.mViewCenterNoEvaluate = Utils.findRequiredView(source, R.id.view_center_no_evaluate, "field 'mViewCenterNoEvaluate'");
    target.mTvCenterEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_center_evaluate, "field 'mTvCenterEvaluate'", TextView.class);
    target.mTvCenterEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_center_evaluate_count, "field 'mTvCenterEvaluateCount'", TextView.class);
    target.mViewCenterEvaluate = Utils.findRequiredView(source, R.id.view_center_evaluate, "field 'mViewCenterEvaluate'");
    target.mEvaluateCenterViewpager = Utils.findRequiredViewAsType(source, R.id.evaluate_center_viewpager, "field 'mEvaluateCenterViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'onViewClicked'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    view1789 = view;
    // A debounced tap calls onViewClicked, which finishes the activity; rapid repeat taps before
    // the reset are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
    target.mLlNoEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_no_evaluate, "field 'mLlNoEvaluate'", LinearLayout.class);
    target.mLlAlreadyEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_already_evaluate, "field 'mLlAlreadyEvaluate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateCenterActivity target = this.target;
    // The null check makes a second unbind throw rather than clear already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCenterNoEvaluate = null;
    target.mTvCenterNoEvaluateCount = null;
    target.mViewCenterNoEvaluate = null;
    target.mTvCenterEvaluate = null;
    target.mTvCenterEvaluateCount = null;
    target.mViewCenterEvaluate = null;
    target.mEvaluateCenterViewpager = null;
    target.mTitleBack = null;
    target.mTitleName = null;
    target.mTitleToolbar = null;
    target.mLlNoEvaluate = null;
    target.mLlAlreadyEvaluate = null;

    // Detaches the listener before dropping the button reference, so the button no longer holds
    // the activity through it.
    view1789.setOnClickListener(null);
    view1789 = null;
  }
}
