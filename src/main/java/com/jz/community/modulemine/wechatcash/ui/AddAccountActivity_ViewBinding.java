/*
 * Connects an AddAccountActivity to the views of its layout. The constructor looks up twelve views
 * by resource id and stores each in a field of the activity. It also wires two layouts so that
 * clicks call the activity's myBindWxClick and myUpdateNameClick. unbind reverses this by nulling
 * those fields and removing both click listeners. The constructors run on the UI thread once the
 * layout is set, and unbind may run only once per binding.
 */
package com.jz.community.modulemine.wechatcash.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  /**
   * Kept so unbind can detach the click listener on the bind layout; the update-name layout view
   * below is kept for the same reason.
   */
  private View myBindWxLayoutView;

  private View myUpdateNameLayoutView;

  @UiThread
  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another class, so
    // layout edits must keep these ids and view types.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.myMoneyAccountTv = Utils.findRequiredViewAsType(source, R.id.my_money_account_tv, "field 'myMoneyAccountTv'", EditText.class);
    target.myMoneyAccountMsgTv = Utils.findRequiredViewAsType(source, R.id.my_money_account_msg_tv, "field 'myMoneyAccountMsgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_bind_wx_layout, "field 'myBindWxLayout' and method 'myBindWxClick'");
    target.myBindWxLayout = Utils.castView(view, R.id.my_bind_wx_layout, "field 'myBindWxLayout'", LinearLayout.class);
    // The raw view is held apart from the activity field so unbind can still reach it after that
    // field is nulled.
    myBindWxLayoutView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks, so a quick double tap
    // calls myBindWxClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myBindWxClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_update_name_layout, "field 'myUpdateNameLayout' and method 'myUpdateNameClick'");
    target.myUpdateNameLayout = Utils.castView(view, R.id.my_update_name_layout, "field 'myUpdateNameLayout'", LinearLayout.class);
    myUpdateNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myUpdateNameClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccountActivity target = this.target;
    // A second unbind fails here instead of dereferencing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps marks the binding as spent even if a later step
    // throws.
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.myMoneyAccountTv = null;
    target.myMoneyAccountMsgTv = null;
    target.myBindWxLayout = null;
    target.myUpdateNameLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // stop holding it.
    myBindWxLayoutView.setOnClickListener(null);
    myBindWxLayoutView = null;
    myUpdateNameLayoutView.setOnClickListener(null);
    myUpdateNameLayoutView = null;
  }
}
