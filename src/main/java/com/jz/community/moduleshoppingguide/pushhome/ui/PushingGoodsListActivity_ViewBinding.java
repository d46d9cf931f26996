/*
 * Connects the layout's views to the matching fields of a PushingGoodsListActivity, and routes
 * clicks on the search icon and the three sort tabs (comprehensive, price, reward) to the
 * activity's handler methods. The constructor does every lookup at once, so it must run after the
 * activity's content view is set. unbind later nulls every bound field and detaches the four click
 * listeners. Each instance can be unbound once: a second unbind throws.
 */
package com.jz.community.moduleshoppingguide.pushhome.ui;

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

import com.jz.community.moduleshoppingguide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PushingGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PushingGoodsListActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can still
   * remove their listeners after those fields have been nulled.
   */
  private View titleRightIvView;
  private View pushComprehensiveLayoutView;
  private View pushPriceLayoutView;
  private View pushRewardLayoutView;

  @UiThread
  public PushingGoodsListActivity_ViewBinding(PushingGoodsListActivity target) {
    // Binds against the window's decor view, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushingGoodsListActivity_ViewBinding(final PushingGoodsListActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type. A layout change that drops or retypes one of these views therefore fails
    // at construction rather than later.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    // Looked up as a plain View first because it backs both a field and a click handler; the cast
    // to ImageView follows.
    View viewRightIv = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'pushSearchClick'");
    target.titleRightIv = Utils.castView(viewRightIv, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = viewRightIv;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so a double tap does not trigger pushSearchClick twice.
    viewRightIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushSearchClick();
      }
    });
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // Same lookup, cast and click wiring as the search icon, here calling the activity's
    // comprehensive-sort handler; the price and reward tabs below repeat the pattern.
    View viewPushLayout = Utils.findRequiredView(source, R.id.push_comprehensive_layout, "field 'pushComprehensiveLayout' and method 'pushComprehensiveClick'");
    target.pushComprehensiveLayout = Utils.castView(viewPushLayout, R.id.push_comprehensive_layout, "field 'pushComprehensiveLayout'", LinearLayout.class);
    pushComprehensiveLayoutView = viewPushLayout;
    viewPushLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushComprehensiveClick();
      }
    });
    target.pushPriceIv = Utils.findRequiredViewAsType(source, R.id.push_price_iv, "field 'pushPriceIv'", ImageView.class);
    View viewPriceLayout = Utils.findRequiredView(source, R.id.push_price_layout, "field 'pushPriceLayout' and method 'pushPriceClick'");
    target.pushPriceLayout = Utils.castView(viewPriceLayout, R.id.push_price_layout, "field 'pushPriceLayout'", LinearLayout.class);
    pushPriceLayoutView = viewPriceLayout;
    viewPriceLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushPriceClick();
      }
    });
    target.pushRewardIv = Utils.findRequiredViewAsType(source, R.id.push_reward_iv, "field 'pushRewardIv'", ImageView.class);
    View viewRewardLayout = Utils.findRequiredView(source, R.id.push_reward_layout, "field 'pushRewardLayout' and method 'pushRewardClick'");
    target.pushRewardLayout = Utils.castView(viewRewardLayout, R.id.push_reward_layout, "field 'pushRewardLayout'", LinearLayout.class);
    pushRewardLayoutView = viewRewardLayout;
    viewRewardLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pushRewardClick();
      }
    });
    target.pushGoodsHeadRv = Utils.findRequiredViewAsType(source, R.id.push_goods_head_rv, "field 'pushGoodsHeadRv'", RecyclerView.class);
    target.pushGoodsRv = Utils.findRequiredViewAsType(source, R.id.push_goods_rv, "field 'pushGoodsRv'", RecyclerView.class);
    target.pushGoodsRefresh = Utils.findRequiredViewAsType(source, R.id.push_goods_refresh, "field 'pushGoodsRefresh'", SmartRefreshLayout.class);
    target.pushComprehensiveTv = Utils.findRequiredViewAsType(source, R.id.push_comprehensive_tv, "field 'pushComprehensiveTv'", TextView.class);
    target.pushPriceTv = Utils.findRequiredViewAsType(source, R.id.push_price_tv, "field 'pushPriceTv'", TextView.class);
    target.pushRewardTv = Utils.findRequiredViewAsType(source, R.id.push_reward_tv, "field 'pushRewardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushingGoodsListActivity target = this.target;
    // Reading and nulling target before clearing anything else makes this guard fire on any second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbind.
    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.pushComprehensiveLayout = null;
    target.pushPriceIv = null;
    target.pushPriceLayout = null;
    target.pushRewardIv = null;
    target.pushRewardLayout = null;
    target.pushGoodsHeadRv = null;
    target.pushGoodsRv = null;
    target.pushGoodsRefresh = null;
    target.pushComprehensiveTv = null;
    target.pushPriceTv = null;
    target.pushRewardTv = null;

    // Each anonymous listener captures the activity, so listeners left on the views would keep the
    // activity reachable through any view that outlives it.
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    pushComprehensiveLayoutView.setOnClickListener(null);
    pushComprehensiveLayoutView = null;
    pushPriceLayoutView.setOnClickListener(null);
    pushPriceLayoutView = null;
    pushRewardLayoutView.setOnClickListener(null);
    pushRewardLayoutView = null;
  }
}
