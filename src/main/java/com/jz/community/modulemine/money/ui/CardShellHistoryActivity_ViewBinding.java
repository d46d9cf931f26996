/*
 * Binds the history activity's eight view fields by id within a given root and clears them on
 * unbind. With only the activity given, the window's decor view is searched, so the content view
 * must be set first. Utils.findRequiredViewAsType throws, naming the field, when an id is absent
 * or has another view type.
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

public class CardShellHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind.
   */
  private CardShellHistoryActivity target;

  @UiThread
  public CardShellHistoryActivity_ViewBinding(CardShellHistoryActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardShellHistoryActivity_ViewBinding(CardShellHistoryActivity target, View source) {
    this.target = target;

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
    CardShellHistoryActivity target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are nulled, so this binder keeps no hold on the activity.
    this.target = null;

    // Nulling each view reference lets the layout be collected with the activity.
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
