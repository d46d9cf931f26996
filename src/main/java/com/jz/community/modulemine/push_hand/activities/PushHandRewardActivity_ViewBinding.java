/*
 * Connects PushHandRewardActivity's annotated view fields and its two click handlers to views
 * found under a source view, and undoes all of it in unbind. Each lookup passes a description
 * string naming the field or method, which Butterknife's Utils uses in the exception it throws
 * when an id is missing or the view has the wrong type. Click handling goes through
 * DebouncingOnClickListener, which drops repeated clicks that arrive in quick succession. After
 * unbind, a second call throws.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jz.community.basecomm.viewpager.HeaderViewPager;
import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushHandRewardActivity_ViewBinding implements Unbinder {
  /**
   * This field holds the activity until unbind clears it; a null value marks the bindings as
   * already released.
   */
  private PushHandRewardActivity target;

  /**
   * The click views are kept in fields so unbind can detach their listeners; the anonymous
   * listeners capture target.
   */
  private View view2131428289;

  private View view2131428293;

  @UiThread
  public PushHandRewardActivity_ViewBinding(PushHandRewardActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every bound id is
    // searched under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushHandRewardActivity_ViewBinding(final PushHandRewardActivity target, View source) {
    this.target = target;

    View view;
    target.title_toolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'title_toolbar'", Toolbar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_SmartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'backBtn'", ImageButton.class);
    // A single lookup serves both the back_btn field and the PushHandRewardBackClick handler,
    // which is why the description names both.
    view = Utils.findRequiredView(source, R.id.push_hand_reward_back_btn, "field 'back_btn' and method 'PushHandRewardBackClick'");
    target.back_btn = Utils.castView(view, R.id.push_hand_reward_back_btn, "field 'back_btn'", ImageButton.class);
    view2131428289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PushHandRewardBackClick();
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_head_layout, "field 'headLayout'", LinearLayout.class);
    target.push_hand_already_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_already_reward, "field 'push_hand_already_reward'", TextView.class);
    target.push_hand_already_reward_number = Utils.findRequiredViewAsType(source, R.id.push_hand_already_reward_number, "field 'push_hand_already_reward_number'", TextView.class);
    target.push_hand_wait_reward = Utils.findRequiredViewAsType(source, R.id.push_hand_wait_reward, "field 'push_hand_wait_reward'", TextView.class);
    target.push_hand_wait_reward_number = Utils.findRequiredViewAsType(source, R.id.push_hand_wait_reward_number, "field 'push_hand_wait_reward_number'", TextView.class);
    target.push_hand_reward_tab_parent_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_tab_parent_layout, "field 'push_hand_reward_tab_parent_layout'", RelativeLayout.class);
    target.push_hand_reward_tab_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_tab_layout, "field 'push_hand_reward_tab_layout'", RelativeLayout.class);
    target.push_hand_reward_tab_layout1 = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_tab_layout1, "field 'push_hand_reward_tab_layout1'", RelativeLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.push_hand_reward_hint_layout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_hint_layout, "field 'push_hand_reward_hint_layout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_view_pager, "field 'viewPager'", ViewPager.class);
    target.headerViewpager = Utils.findRequiredViewAsType(source, R.id.push_hand_header_viewpager, "field 'headerViewpager'", HeaderViewPager.class);
    // The hint button is looked up only to attach PushHandHintHideClick; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.push_hand_reward_hint_btn, "method 'PushHandHintHideClick'");
    view2131428293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.PushHandHintHideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushHandRewardActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the view fields, so the check above sees the bindings as
    // released even if a later step throws.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so none of them stays
    // reachable through it after unbind.
    target.title_toolbar = null;
    target.smartRefreshLayout = null;
    target.backBtn = null;
    target.back_btn = null;
    target.title_name = null;
    target.headLayout = null;
    target.push_hand_already_reward = null;
    target.push_hand_already_reward_number = null;
    target.push_hand_wait_reward = null;
    target.push_hand_wait_reward_number = null;
    target.push_hand_reward_tab_parent_layout = null;
    target.push_hand_reward_tab_layout = null;
    target.push_hand_reward_tab_layout1 = null;
    target.slidingTabLayout = null;
    target.push_hand_reward_hint_layout = null;
    target.viewPager = null;
    target.headerViewpager = null;

    // The listeners are removed because each one captures target; otherwise the views would keep
    // the activity reachable.
    view2131428289.setOnClickListener(null);
    view2131428289 = null;
    view2131428293.setOnClickListener(null);
    view2131428293 = null;
  }
}
