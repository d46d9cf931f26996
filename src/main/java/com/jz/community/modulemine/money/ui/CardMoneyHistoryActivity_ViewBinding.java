/*
 * Connects CardMoneyHistoryActivity's view fields to the views in its layout and disconnects them
 * again. Construction looks up each id under a source view, either one passed in or the window's
 * decor view, and assigns the result to the matching field. unbind clears those fields and may be
 * called only once per binding.
 */
package com.jz.community.modulemine.money.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardMoneyHistoryActivity_ViewBinding implements Unbinder {
  private CardMoneyHistoryActivity target;

  @UiThread
  public CardMoneyHistoryActivity_ViewBinding(CardMoneyHistoryActivity target) {
    // Uses the whole window as the search root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardMoneyHistoryActivity_ViewBinding(CardMoneyHistoryActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type. The quoted field name is only used
    // to describe the failure if the view is missing or of another type.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.moneyDetailRv = Utils.findRequiredViewAsType(source, R.id.money_detail_rv, "field 'moneyDetailRv'", RecyclerView.class);
    target.moneyDetailRefresh = Utils.findRequiredViewAsType(source, R.id.money_detail_refresh, "field 'moneyDetailRefresh'", SmartRefreshLayout.class);
    target.card_money_layout = Utils.findRequiredViewAsType(source, R.id.card_money_layout, "field 'card_money_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardMoneyHistoryActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first, and then nulling every view field, stops this binding and the
    // activity from keeping the layout's views alive.
    this.target = null;

    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.moneyDetailRv = null;
    target.moneyDetailRefresh = null;
    target.card_money_layout = null;
  }
}
