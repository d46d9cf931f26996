/*
 * Connects the monthly-reward screen's fields to views in its layout and wires the year layout's
 * click to pushHandYearClick. The constructor looks up each view by id under a root view and
 * throws when a required view is absent or has another type. unbind nulls the same fields and
 * removes the click listener. unbind can run only once, because target is cleared on the first
 * call.
 */
package com.jz.community.modulemine.push_hand.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushMonthlyRewardActivity_ViewBinding implements Unbinder {
  private PushMonthlyRewardActivity target;

  /**
   * Holds the year layout so unbind can remove the click listener set on it.
   */
  private View view2131428315;

  @UiThread
  public PushMonthlyRewardActivity_ViewBinding(PushMonthlyRewardActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup, so the
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushMonthlyRewardActivity_ViewBinding(final PushMonthlyRewardActivity target, View source) {
    this.target = target;

    View view;
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.pushHandYearTv = Utils.findRequiredViewAsType(source, R.id.push_hand_year_tv, "field 'pushHandYearTv'", TextView.class);
    // The year layout is needed both as a typed field and as the click source, so it is found as a
    // plain View first and cast afterwards; the field and method named in the description appear
    // in the error if it is missing.
    view = Utils.findRequiredView(source, R.id.push_hand_year_layout, "field 'pushHandYearLayout' and method 'pushHandYearClick'");
    target.pushHandYearLayout = Utils.castView(view, R.id.push_hand_year_layout, "field 'pushHandYearLayout'", LinearLayout.class);
    view2131428315 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a quick double tap shows the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushHandYearClick();
      }
    });
    target.pushHandSellNumTv = Utils.findRequiredViewAsType(source, R.id.push_hand_sellNum_tv, "field 'pushHandSellNumTv'", TextView.class);
    target.pushHandRewardGoodsLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_goods_layout, "field 'pushHandRewardGoodsLayout'", LinearLayout.class);
    // This field is a plain View, so no type check or cast is applied.
    target.pushHandRewardLine = Utils.findRequiredView(source, R.id.push_hand_reward_line, "field 'pushHandRewardLine'");
    target.pushHandBountyTv = Utils.findRequiredViewAsType(source, R.id.push_hand_bounty_tv, "field 'pushHandBountyTv'", TextView.class);
    target.pushHandRewardBountyLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_bounty_layout, "field 'pushHandRewardBountyLayout'", LinearLayout.class);
    target.pushHandRewardLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_reward_layout, "field 'pushHandRewardLayout'", LinearLayout.class);
    target.pushHandNoRewardLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_no_reward_layout, "field 'pushHandNoRewardLayout'", LinearLayout.class);
    target.pushHandMonthlyRewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.push_hand_monthly_reward_RecyclerView, "field 'pushHandMonthlyRewardRecyclerView'", RecyclerView.class);
    target.pushHandMonthlyRewardRefreshLayout = Utils.findRequiredViewAsType(source, R.id.push_hand_monthly_reward_RefreshLayout, "field 'pushHandMonthlyRewardRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushMonthlyRewardActivity target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later call hit the check above.
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.pushHandYearTv = null;
    target.pushHandYearLayout = null;
    target.pushHandSellNumTv = null;
    target.pushHandRewardGoodsLayout = null;
    target.pushHandRewardLine = null;
    target.pushHandBountyTv = null;
    target.pushHandRewardBountyLayout = null;
    target.pushHandRewardLayout = null;
    target.pushHandNoRewardLayout = null;
    target.pushHandMonthlyRewardRecyclerView = null;
    target.pushHandMonthlyRewardRefreshLayout = null;

    // The anonymous listener captures target, so removing it stops the view from keeping a
    // reference to the activity.
    view2131428315.setOnClickListener(null);
    view2131428315 = null;
  }
}
