/*
 * Connects ShareGiftActivity's view fields to its layout and wires three click handlers: the back
 * view calls backClick, the Moments view calls circleClick and the friend view calls frendClick.
 * Each clickable view is also kept in its own field so that unbind can detach its listener. The
 * listeners are DebouncingOnClickListener instances, which ignore a further click arriving before
 * the current one has been released on the next frame, so a quick double tap on a share button
 * does not take two snapshots. Lookups are required, so a missing id or a wrong view type fails at
 * bind time.
 */
package com.jz.community.modulemine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.tencent.smtt.sdk.WebView;

public class ShareGiftActivity_ViewBinding implements Unbinder {
  private ShareGiftActivity target;

  private View shareGiftBackView;

  private View shareGiftCircleView;

  private View shareGiftFriendView;

  @UiThread
  public ShareGiftActivity_ViewBinding(ShareGiftActivity target) {
    // Uses the window's decor view as the root, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareGiftActivity_ViewBinding(final ShareGiftActivity target, View source) {
    this.target = target;

    View view;
    // The lookup serves both the field and the click method, so both names appear in the error
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.share_gift_back, "field 'shareGiftBack' and method 'backClick'");
    target.shareGiftBack = Utils.castView(view, R.id.share_gift_back, "field 'shareGiftBack'", ImageView.class);
    shareGiftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.shareGiftTitle = Utils.findRequiredViewAsType(source, R.id.share_gift_title, "field 'shareGiftTitle'", TextView.class);
    target.shareGiftToolbar = Utils.findRequiredViewAsType(source, R.id.share_gift_toolbar, "field 'shareGiftToolbar'", Toolbar.class);
    target.shareGiftWeb = Utils.findRequiredViewAsType(source, R.id.share_gift_web, "field 'shareGiftWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.share_gift_circle, "field 'shareGiftCircle' and method 'circleClick'");
    target.shareGiftCircle = Utils.castView(view, R.id.share_gift_circle, "field 'shareGiftCircle'", LinearLayout.class);
    shareGiftCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_gift_friend, "field 'shareGiftFriend' and method 'frendClick'");
    target.shareGiftFriend = Utils.castView(view, R.id.share_gift_friend, "field 'shareGiftFriend'", LinearLayout.class);
    shareGiftFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frendClick(p0);
      }
    });
    target.shareGiftBotRl = Utils.findRequiredViewAsType(source, R.id.share_gift_bot_rl, "field 'shareGiftBotRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareGiftActivity target = this.target;
    // A target that is already null means unbind has run before; clearing it first makes a repeat
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGiftBack = null;
    target.shareGiftTitle = null;
    target.shareGiftToolbar = null;
    target.shareGiftWeb = null;
    target.shareGiftCircle = null;
    target.shareGiftFriend = null;
    target.shareGiftBotRl = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    shareGiftBackView.setOnClickListener(null);
    shareGiftBackView = null;
    shareGiftCircleView.setOnClickListener(null);
    shareGiftCircleView = null;
    shareGiftFriendView.setOnClickListener(null);
    shareGiftFriendView = null;
  }
}
