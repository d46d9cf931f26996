/*
 * Attaches the ID-card list screen's title-bar views, RecyclerView and SmartRefreshLayout to the
 * fields of an IdentityCardListActivity. Taps on the title-right view are sent through a
 * debouncing listener to titleRightClick. Only that one view has a click handler, so it is the
 * only view this binding keeps for itself. unbind clears the activity's fields and removes that
 * listener. A second unbind call throws.
 */
package com.jz.community.moduleshopping.identityCard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IdentityCardListActivity_ViewBinding implements Unbinder {
  private IdentityCardListActivity target;

  /**
   * Kept so unbind can remove the click listener after target.titleRight has already been set to
   * null.
   */
  private View titleRightView;

  @UiThread
  public IdentityCardListActivity_ViewBinding(IdentityCardListActivity target) {
    // Searches the decor view, so the activity's layout must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCardListActivity_ViewBinding(final IdentityCardListActivity target, View source) {
    this.target = target;

    View view;
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'titleRightClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    // The debouncing listener drops a repeat tap that arrives before the first is handled, so the
    // add screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.titleRightClick();
      }
    });
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // The list and its refresh container are bound here because the activity uses both in
    // initData, which relies on these fields being set.
    target.idCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_card_recyclerView, "field 'idCardRecyclerView'", RecyclerView.class);
    target.idCardSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_card_swipeRefreshLayout, "field 'idCardSwipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCardListActivity target = this.target;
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
    target.idCardRecyclerView = null;
    target.idCardSwipeRefreshLayout = null;

    // The listener holds the activity, so removing it drops the view's hold on the activity after
    // unbind.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
