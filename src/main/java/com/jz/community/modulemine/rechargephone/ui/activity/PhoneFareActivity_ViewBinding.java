/*
 * Binds the phone-fare activity's views to its fields and routes clicks on seven of those views to
 * the activity's handler methods. The constructor finds each view by id under a root view, casts
 * it to the field's type and assigns it, and attaches a debouncing click listener where a handler
 * exists. `unbind` undoes this: it nulls every bound field on the activity, removes each listener
 * and drops the held views. The binding keeps the activity and the seven clickable views as shared
 * state, so `unbind` works only once and only after construction.
 */
package com.jz.community.modulemine.rechargephone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import com.jz.community.modulemine.rechargephone.view.PhoneEditText;

public class PhoneFareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in `unbind`; null here means the bindings were
   * already released, which the guard in `unbind` relies on.
   */
  private PhoneFareActivity target;

  /**
   * The clickable views are also kept in these fields so that `unbind` can still detach their
   * listeners after it has nulled the activity's own fields.
   */
  private View viewPhoneFareBack;

  private View viewPhoneFareOp;

  private View viewPhoneFareEditDelete;

  private View viewPhoneFareAddress;

  private View viewRechargeEcardRl;

  private View viewRechargeWechatRl;

  private View viewRechargeAlipayRl;

  @UiThread
  public PhoneFareActivity_ViewBinding(PhoneFareActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole
    // hierarchy can be found; the window must already have its content set or the lookups below
    // will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneFareActivity_ViewBinding(final PhoneFareActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing under `source`; the description string only
    // feeds that error message, naming both the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.phone_fare_back, "field 'phoneFareBack' and method 'backClick'");
    // `castView` checks the found view against `ImageView` and throws with the field description
    // on a mismatch rather than failing later with a bare cast error.
    target.phoneFareBack = Utils.castView(view, R.id.phone_fare_back, "field 'phoneFareBack'", ImageView.class);
    viewPhoneFareBack = view;
    // The listener captures the final `target`, so it keeps the activity reachable until `unbind`
    // removes it; debouncing suppresses rapid repeated clicks before `backClick` runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    // Views with no click handler use `findRequiredViewAsType`, which does the lookup and the
    // checked cast in one call and is not kept in a binding field.
    target.phoneFareTitle = Utils.findRequiredViewAsType(source, R.id.phone_fare_title, "field 'phoneFareTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_fare_op, "field 'phoneFareOp' and method 'dealClick'");
    target.phoneFareOp = Utils.castView(view, R.id.phone_fare_op, "field 'phoneFareOp'", TextView.class);
    viewPhoneFareOp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dealClick(v);
      }
    });
    target.phoneFareToolbar = Utils.findRequiredViewAsType(source, R.id.phone_fare_toolbar, "field 'phoneFareToolbar'", Toolbar.class);
    // The layout view must be a `PhoneEditText` exactly or a subclass, otherwise binding fails
    // here during construction.
    target.phoneFareEdit = Utils.findRequiredViewAsType(source, R.id.phone_fare_edit, "field 'phoneFareEdit'", PhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.phone_fare_edit_delete, "field 'phoneFareEditDelete' and method 'deleteClick'");
    target.phoneFareEditDelete = Utils.castView(view, R.id.phone_fare_edit_delete, "field 'phoneFareEditDelete'", ImageView.class);
    viewPhoneFareEditDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_fare_address, "field 'phoneFareAddress' and method 'addressClick'");
    target.phoneFareAddress = Utils.castView(view, R.id.phone_fare_address, "field 'phoneFareAddress'", ImageView.class);
    viewPhoneFareAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addressClick(v);
      }
    });
    target.phoneFareComm = Utils.findRequiredViewAsType(source, R.id.phone_fare_comm, "field 'phoneFareComm'", TextView.class);
    target.phoneFareRv = Utils.findRequiredViewAsType(source, R.id.phone_fare_rv, "field 'phoneFareRv'", RecyclerView.class);
    target.rechargeEcardIcon = Utils.findRequiredViewAsType(source, R.id.recharge_ecard_icon, "field 'rechargeEcardIcon'", ImageView.class);
    target.rechargeEcardMoney = Utils.findRequiredViewAsType(source, R.id.recharge_ecard_money, "field 'rechargeEcardMoney'", TextView.class);
    target.rechargeEcardChoose = Utils.findRequiredViewAsType(source, R.id.recharge_ecard_choose, "field 'rechargeEcardChoose'", ImageView.class);
    // Each payment row (e-card, WeChat, Alipay) is a `RelativeLayout` whose whole area takes the
    // click, while its icon and choose image are bound separately without listeners.
    view = Utils.findRequiredView(source, R.id.recharge_ecard_rl, "field 'rechargeEcardRl' and method 'eCardClick'");
    target.rechargeEcardRl = Utils.castView(view, R.id.recharge_ecard_rl, "field 'rechargeEcardRl'", RelativeLayout.class);
    viewRechargeEcardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eCardClick(v);
      }
    });
    target.rechargeWechatIcon = Utils.findRequiredViewAsType(source, R.id.recharge_wechat_icon, "field 'rechargeWechatIcon'", ImageView.class);
    target.rechargeWechatChoose = Utils.findRequiredViewAsType(source, R.id.recharge_wechat_choose, "field 'rechargeWechatChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_wechat_rl, "field 'rechargeWechatRl' and method 'weChatClick'");
    target.rechargeWechatRl = Utils.castView(view, R.id.recharge_wechat_rl, "field 'rechargeWechatRl'", RelativeLayout.class);
    viewRechargeWechatRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weChatClick(v);
      }
    });
    target.rechargeAlpayIcon = Utils.findRequiredViewAsType(source, R.id.recharge_alpay_icon, "field 'rechargeAlpayIcon'", ImageView.class);
    target.rechargeAlipayChoose = Utils.findRequiredViewAsType(source, R.id.recharge_alipay_choose, "field 'rechargeAlipayChoose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.recharge_alipay_rl, "field 'rechargeAlipayRl' and method 'aliPayClick'");
    target.rechargeAlipayRl = Utils.castView(view, R.id.recharge_alipay_rl, "field 'rechargeAlipayRl'", RelativeLayout.class);
    viewRechargeAlipayRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aliPayClick(v);
      }
    });
    target.phoneFarePayLl = Utils.findRequiredViewAsType(source, R.id.phone_fare_pay_ll, "field 'phoneFarePayLl'", LinearLayout.class);
    target.phoneFarePay = Utils.findRequiredViewAsType(source, R.id.phone_fare_pay, "field 'phoneFarePay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFareActivity target = this.target;
    // A second `unbind` call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the field resets so the binding no longer holds the
    // activity even if a later step throws.
    this.target = null;

    target.phoneFareBack = null;
    target.phoneFareTitle = null;
    target.phoneFareOp = null;
    target.phoneFareToolbar = null;
    target.phoneFareEdit = null;
    target.phoneFareEditDelete = null;
    target.phoneFareAddress = null;
    target.phoneFareComm = null;
    target.phoneFareRv = null;
    target.rechargeEcardIcon = null;
    target.rechargeEcardMoney = null;
    target.rechargeEcardChoose = null;
    target.rechargeEcardRl = null;
    target.rechargeWechatIcon = null;
    target.rechargeWechatChoose = null;
    target.rechargeWechatRl = null;
    target.rechargeAlpayIcon = null;
    target.rechargeAlipayChoose = null;
    target.rechargeAlipayRl = null;
    target.phoneFarePayLl = null;
    target.phoneFarePay = null;

    // Removing listeners breaks the reference each anonymous listener holds to the activity, which
    // is needed because the views themselves may outlive it.
    viewPhoneFareBack.setOnClickListener(null);
    viewPhoneFareBack = null;
    viewPhoneFareOp.setOnClickListener(null);
    viewPhoneFareOp = null;
    viewPhoneFareEditDelete.setOnClickListener(null);
    viewPhoneFareEditDelete = null;
    viewPhoneFareAddress.setOnClickListener(null);
    viewPhoneFareAddress = null;
    viewRechargeEcardRl.setOnClickListener(null);
    viewRechargeEcardRl = null;
    viewRechargeWechatRl.setOnClickListener(null);
    viewRechargeWechatRl = null;
    viewRechargeAlipayRl.setOnClickListener(null);
    viewRechargeAlipayRl = null;
  }
}
