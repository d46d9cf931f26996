/*
 * Binds three views of a DialogShare, found under a source view, to its fields and sends their
 * clicks to its onViewClicked method. unbind then undoes all of it. For each view, the constructor
 * looks the view up by id, casts it into the target's field, keeps it in a private field and
 * attaches a debouncing click listener. unbind clears the target, its fields and the listeners,
 * and it may run only once per binding.
 */
package com.jz.community.moduleshopping.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class DialogShare_ViewBinding implements Unbinder {
  private com.jz.community.moduleshopping.shop.view.DialogShare target;

  /**
   * Each private view field keeps its bound view so unbind can still remove that view's listener
   * after the target's fields are nulled.
   */
  private View view7f0b047a;

  private View view7f0b086a;

  private View view7f0b04d7;

  @UiThread
  public DialogShare_ViewBinding(final com.jz.community.moduleshopping.shop.view.DialogShare target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if no view with this id exists under
    // source; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    view7f0b047a = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so fast double taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f0b086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_root, "field 'mLlShareRoot' and method 'onViewClicked'");
    target.mLlShareRoot = Utils.castView(view, R.id.ll_share_root, "field 'mLlShareRoot'", LinearLayout.class);
    view7f0b04d7 = view;
    // All three views call the same onViewClicked, so the handler must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.jz.community.moduleshopping.shop.view.DialogShare target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of hitting null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWechat = null;
    target.mTvCancel = null;
    target.mLlShareRoot = null;

    // The anonymous listeners hold the target, so removing them stops the views from keeping the
    // dialog reachable.
    view7f0b047a.setOnClickListener(null);
    view7f0b047a = null;
    view7f0b086a.setOnClickListener(null);
    view7f0b086a = null;
    view7f0b04d7.setOnClickListener(null);
    view7f0b04d7 = null;
  }
}
