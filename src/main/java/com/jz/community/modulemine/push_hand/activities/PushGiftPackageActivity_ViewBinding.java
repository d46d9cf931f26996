/*
 * Binds PushGiftPackageActivity's annotated view fields to views found in a root view. It wires
 * the gift-package button to pushPackageBtnClick through a debouncing listener. unbind clears
 * every field and the listener, and a second unbind throws. Each lookup is required, so a missing
 * view or one of the wrong type fails during binding rather than later.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class PushGiftPackageActivity_ViewBinding implements Unbinder {
  private PushGiftPackageActivity target;

  /**
   * Holds the button so unbind can detach its click listener after the target's fields are
   * cleared.
   */
  private View view2131428330;

  @UiThread
  public PushGiftPackageActivity_ViewBinding(PushGiftPackageActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushGiftPackageActivity_ViewBinding(final PushGiftPackageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.pushPackageIv = Utils.findRequiredViewAsType(source, R.id.push_package_iv, "field 'pushPackageIv'", ImageView.class);
    // The button is first fetched as a plain View, so the same reference serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.push_package_btn, "field 'pushPackageBtn' and method 'pushPackageBtnClick'");
    target.pushPackageBtn = Utils.castView(view, R.id.push_package_btn, "field 'pushPackageBtn'", Button.class);
    view2131428330 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pushPackageBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushGiftPackageActivity target = this.target;
    // Because target is nulled right after this check, a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.pushPackageIv = null;
    target.pushPackageBtn = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    view2131428330.setOnClickListener(null);
    view2131428330 = null;
  }
}
