/*
 * Binds the invite screen's fields to views by id and wires two clicks: title_right to
 * inviteFriendsClick and the head layout to selectRewardTypeClick. unbind clears every field,
 * removes both listeners, and throws if it is called a second time.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushUserInviteActivity_ViewBinding implements Unbinder {
  private PushUserInviteActivity target;

  /**
   * Holds the title_right view so unbind can detach its click listener.
   */
  private View view2131428641;

  /**
   * Holds the head layout so unbind can detach its click listener.
   */
  private View view2131428332;

  @UiThread
  public PushUserInviteActivity_ViewBinding(PushUserInviteActivity target) {
    // The decor view of the activity's window serves as the root for all lookups below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushUserInviteActivity_ViewBinding(final PushUserInviteActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // The description names both the field and the click method, and it appears in the error
    // thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'inviteFriendsClick'");
    target.title_right = Utils.castView(view, R.id.title_right, "field 'title_right'", TextView.class);
    view2131428641 = view;
    // Clicks are debounced, so a fast double tap opens the invitation screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriendsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.push_user_invite_head_layout, "field 'push_user_invite_head_layout' and method 'selectRewardTypeClick'");
    target.push_user_invite_head_layout = Utils.castView(view, R.id.push_user_invite_head_layout, "field 'push_user_invite_head_layout'", LinearLayout.class);
    view2131428332 = view;
    // Debounced the same way, so one quick double tap opens a single status dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectRewardTypeClick();
      }
    });
    target.push_user_invite_head_title = Utils.findRequiredViewAsType(source, R.id.push_user_invite_head_title, "field 'push_user_invite_head_title'", TextView.class);
    target.push_user_invite_head_number = Utils.findRequiredViewAsType(source, R.id.push_user_invite_head_number, "field 'push_user_invite_head_number'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.push_user_invite_refreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.push_user_invite_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushUserInviteActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.title_right = null;
    target.push_user_invite_head_layout = null;
    target.push_user_invite_head_title = null;
    target.push_user_invite_head_number = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Both listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131428641.setOnClickListener(null);
    view2131428641 = null;
    view2131428332.setOnClickListener(null);
    view2131428332 = null;
  }
}
