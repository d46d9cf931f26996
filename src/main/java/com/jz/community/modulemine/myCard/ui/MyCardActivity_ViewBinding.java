/*
 * Binds each @BindView field of MyCardActivity to its view by ID and clears them again on unbind.
 * Utils.findRequiredViewAsType looks up each view under the given root and casts it to the field's
 * type. The field description string is passed along with each lookup. unbind nulls the target and
 * every bound field, and a second call throws.
 */
package com.jz.community.modulemine.myCard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.commview.view.cardstack.CardStackView;
import com.jz.community.modulemine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  /**
   * Uses the window's decor view as the root, so every ID is searched for across the whole
   * activity layout.
   */
  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardActivity_ViewBinding(MyCardActivity target, View source) {
    this.target = target;

    // Each lookup requires the ID to be present in the layout and of the named type; these
    // assignments overwrite the activity's fields directly.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.myCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_card_recyclerView, "field 'myCardRecyclerView'", CardStackView.class);
    target.cardMineBtn = Utils.findRequiredViewAsType(source, R.id.card_mine_btn, "field 'cardMineBtn'", TextView.class);
    target.mySelectedItemLayout = Utils.findRequiredViewAsType(source, R.id.my_selected_item_layout, "field 'mySelectedItemLayout'", LinearLayout.class);
    target.myCardSelectedLayout = Utils.findRequiredViewAsType(source, R.id.my_card_selected_layout, "field 'myCardSelectedLayout'", LinearLayout.class);
    target.myCardCheckAll = Utils.findRequiredViewAsType(source, R.id.my_card_check_all, "field 'myCardCheckAll'", CheckBox.class);
    target.myCardCancelTv = Utils.findRequiredViewAsType(source, R.id.my_card_cancel_tv, "field 'myCardCancelTv'", TextView.class);
    target.myShareFriendsLayout = Utils.findRequiredViewAsType(source, R.id.my_share_friends_layout, "field 'myShareFriendsLayout'", LinearLayout.class);
    target.myCardShareFriendsLayout = Utils.findRequiredViewAsType(source, R.id.my_card_share_friends_layout, "field 'myCardShareFriendsLayout'", LinearLayout.class);
    target.myCardRefresh = Utils.findRequiredViewAsType(source, R.id.my_card_refresh, "field 'myCardRefresh'", SmartRefreshLayout.class);
    target.myShareFriendsCardNumTv = Utils.findRequiredViewAsType(source, R.id.my_share_friends_card_num_tv, "field 'myShareFriendsCardNumTv'", TextView.class);
    target.myCardCheckAllLayout = Utils.findRequiredViewAsType(source, R.id.my_card_check_all_layout, "field 'myCardCheckAllLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes this binder forget the activity even though the fields are
    // cleared afterwards.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind; any later use of
    // these fields in the activity would see null.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.myCardRecyclerView = null;
    target.cardMineBtn = null;
    target.mySelectedItemLayout = null;
    target.myCardSelectedLayout = null;
    target.myCardCheckAll = null;
    target.myCardCancelTv = null;
    target.myShareFriendsLayout = null;
    target.myCardShareFriendsLayout = null;
    target.myCardRefresh = null;
    target.myShareFriendsCardNumTv = null;
    target.myCardCheckAllLayout = null;
  }
}
