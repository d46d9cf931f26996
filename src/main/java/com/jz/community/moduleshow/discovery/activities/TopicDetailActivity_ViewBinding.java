/*
 * Binds the views of TopicDetailActivity's layout to the activity's fields and sends clicks on the
 * back button, the right-hand title icon and the talk button to target.onViewClicked. The
 * one-argument constructor searches from the window's decor view, and the two-argument one does
 * the lookups and attaches the listeners. unbind reverses this by nulling every bound field and
 * detaching the three listeners. It works only once: a second call throws.
 */
package com.jz.community.moduleshow.discovery.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshow.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  private TopicDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the back button; the next two fields do the same
   * for the right icon and the talk button.
   */
  private View titleNewBackLeftView;

  private View titleRightIvView;

  private View buttonTalkView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // findRequiredView throws when an id is absent, so the activity's content view must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message raised when the id is missing
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.title_new_back_left, "field 'titleNewBackLeft' and method 'onViewClicked'");
    target.titleNewBackLeft = Utils.castView(view, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    titleNewBackLeftView = view;
    // ButterKnife's debouncing listener drops repeated clicks delivered in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, which has to tell them apart by the id
        // of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'topicTitleToolbar'", Toolbar.class);
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topic_recyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    target.topicRefresh = Utils.findRequiredViewAsType(source, R.id.topic_refresh, "field 'topicRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.button_talk, "field 'buttonTalk' and method 'onViewClicked'");
    target.buttonTalk = Utils.castView(view, R.id.button_talk, "field 'buttonTalk'", ImageView.class);
    buttonTalkView = view;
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
    TopicDetailActivity target = this.target;
    // Guards against a second unbind, since the target has already been released and the view
    // fields below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that even if a later step throws, another call still hits the guard above.
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRightIv = null;
    target.topicTitleToolbar = null;
    target.topicRecyclerView = null;
    target.topicRefresh = null;
    target.buttonTalk = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    titleNewBackLeftView.setOnClickListener(null);
    titleNewBackLeftView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    buttonTalkView.setOnClickListener(null);
    buttonTalkView = null;
  }
}
