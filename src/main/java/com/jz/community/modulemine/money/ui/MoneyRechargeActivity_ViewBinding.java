/*
 * Wires the recharge activity to its layout: each bound field is looked up by id and type-checked,
 * and four views get click listeners that forward to the activity's handlers. Those four views are
 * kept in fields so unbind can detach their listeners. unbind then nulls every field it set, and a
 * second call throws.
 */
package com.jz.community.modulemine.money.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class MoneyRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a repeated unbind finds null and
   * throws.
   */
  private MoneyRechargeActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View rechargeBackView;
  private View rechargeEditDeleteView;
  private View rechargeWechatRlView;
  private View rechargeAlipayRlView;

  @UiThread
  public MoneyRechargeActivity_ViewBinding(MoneyRechargeActivity target) {
    // Uses the window's decor view as the root in which ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyRechargeActivity_ViewBinding(final MoneyRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, and
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.recharge_back, "field 'rechargeBack' and method 'backClick'");
    target.rechargeBack = Utils.castView(view, R.id.recharge_back, "field 'rechargeBack'", ImageView.class);
    rechargeBackView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables them; the click then goes to backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.rechargeTitle = Utils.findRequiredViewAsType(source, R.id.recharge_title, "field 'rechargeTitle'", TextView.class);
    target.rechargeToolbar = Utils.findRequiredViewAsType(source, R.id.recharge_toolbar, "field 'rechargeToolbar'", Toolbar.class);
    target.rechargeTipsContent = Utils.findRequiredViewAsType(source, R.id.recharge_tips_content, "field 'rechargeTipsContent'", TextView.class);
    target.rechargeTipsRl = Utils.findRequiredViewAsType(source, R.id.recharge_tips_rl, "field 'rechargeTipsRl'", RelativeLayout.class);
    target.rechargeR = Utils.findRequiredViewAsType(source, R.id.recharge_r, "field 'rechargeR'", TextView.class);
    target.rechargeEdit = Utils.findRequiredViewAsType(source, R.id.recharge_edit, "field 'rechargeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_edit_delete, "field 'rechargeEditDelete' and method 'deleteClick'");
    target.rechargeEditDelete = Utils.castView(view, R.id.recharge_edit_delete, "field 'rechargeEditDelete'", ImageView.class);
    rechargeEditDeleteView = view;
    // Forwards the click on the delete icon to deleteClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick(p0);
      }
    });
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", TextView.class);
    target.rechargeActive = Utils.findRequiredViewAsType(source, R.id.recharge_active, "field 'rechargeActive'", TextView.class);
    target.rechargeWechatIcon = Utils.findRequiredViewAsType(source, R.id.recharge_wechat_icon, "field 'rechargeWechatIcon'", ImageView.class);
    target.rechargeWechatChoose = Utils.findRequiredViewAsType(source, R.id.recharge_wechat_choose, "field 'rechargeWechatChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_wechat_rl, "field 'rechargeWechatRl' and method 'wechatClick'");
    target.rechargeWechatRl = Utils.castView(view, R.id.recharge_wechat_rl, "field 'rechargeWechatRl'", RelativeLayout.class);
    rechargeWechatRlView = view;
    // Forwards taps on the WeChat row to wechatClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatClick(p0);
      }
    });
    target.rechargeAlpayIcon = Utils.findRequiredViewAsType(source, R.id.recharge_alpay_icon, "field 'rechargeAlpayIcon'", ImageView.class);
    target.rechargeAlipayChoose = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_choose, "field 'rechargeAlipayChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_alipay_rl, "field 'rechargeAlipayRl' and method 'alipayClick'");
    target.rechargeAlipayRl = Utils.castView(view, R.id.recharge_alipay_rl, "field 'rechargeAlipayRl'", RelativeLayout.class);
    rechargeAlipayRlView = view;
    // Forwards taps on the Alipay row to alipayClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayClick(p0);
      }
    });
    target.rechargeEnter = Utils.findRequiredViewAsType(source, R.id.recharge_enter, "field 'rechargeEnter'", TextView.class);
    target.rechargeParentLl = Utils.findRequiredViewAsType(source, R.id.recharge_parent_ll, "field 'rechargeParentLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields below still be cleared after this.target has been set to
    // null.
    MoneyRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound field so the activity no longer refers to these views.
    target.rechargeBack = null;
    target.rechargeTitle = null;
    target.rechargeToolbar = null;
    target.rechargeTipsContent = null;
    target.rechargeTipsRl = null;
    target.rechargeR = null;
    target.rechargeEdit = null;
    target.rechargeEditDelete = null;
    target.rechargeMoney = null;
    target.rechargeActive = null;
    target.rechargeWechatIcon = null;
    target.rechargeWechatChoose = null;
    target.rechargeWechatRl = null;
    target.rechargeAlpayIcon = null;
    target.rechargeAlipayChoose = null;
    target.rechargeAlipayRl = null;
    target.rechargeEnter = null;
    target.rechargeParentLl = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // activity.
    rechargeBackView.setOnClickListener(null);
    rechargeBackView = null;
    rechargeEditDeleteView.setOnClickListener(null);
    rechargeEditDeleteView = null;
    rechargeWechatRlView.setOnClickListener(null);
    rechargeWechatRlView = null;
    rechargeAlipayRlView.setOnClickListener(null);
    rechargeAlipayRlView = null;
  }
}
