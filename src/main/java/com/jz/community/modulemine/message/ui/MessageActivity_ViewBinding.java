/*
 * Finds each bound view in the activity's view tree, checks its type, assigns it to the matching
 * field, and attaches debounced click listeners that call backClick and detailClick. unbind
 * reverses this by nulling the fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.jz.community.modulemine.message.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View userMessageBackView;

  private View userMessageDetailView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // This form searches from the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, with the quoted description
    // naming the field and method involved.
    view = Utils.findRequiredView(source, R.id.user_message_back, "field 'userMessageBack' and method 'backClick'");
    target.userMessageBack = Utils.castView(view, R.id.user_message_back, "field 'userMessageBack'", ImageView.class);
    userMessageBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on back or
    // mark-all acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_message_detail, "field 'userMessageDetail' and method 'detailClick'");
    target.userMessageDetail = Utils.castView(view, R.id.user_message_detail, "field 'userMessageDetail'", TextView.class);
    userMessageDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.detailClick(clicked);
      }
    });
    target.userMessageTitle = Utils.findRequiredViewAsType(source, R.id.user_message_title, "field 'userMessageTitle'", TextView.class);
    target.userMessageToolbar = Utils.findRequiredViewAsType(source, R.id.user_message_toolbar, "field 'userMessageToolbar'", Toolbar.class);
    target.userMessageRv = Utils.findRequiredViewAsType(source, R.id.user_message_rv, "field 'userMessageRv'", RecyclerView.class);
    target.userMessageRefresh = Utils.findRequiredViewAsType(source, R.id.user_message_refresh, "field 'userMessageRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userMessageBack = null;
    target.userMessageDetail = null;
    target.userMessageTitle = null;
    target.userMessageToolbar = null;
    target.userMessageRv = null;
    target.userMessageRefresh = null;

    // Listeners are removed through the stored views, since the target's fields are already null
    // at this point.
    userMessageBackView.setOnClickListener(null);
    userMessageBackView = null;
    userMessageDetailView.setOnClickListener(null);
    userMessageDetailView = null;
  }
}
