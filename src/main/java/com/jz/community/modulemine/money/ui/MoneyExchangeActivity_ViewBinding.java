/*
 * Binds the views of MoneyExchangeActivity for ButterKnife. The constructor looks up each required
 * view by id, casts it and stores it in the activity's matching field. It also attaches debounced
 * click listeners that call backClick and delClick. unbind reverses this by nulling every field
 * and removing both listeners, and it may be called only once.
 */
package com.jz.community.modulemine.money.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class MoneyExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MoneyExchangeActivity target;

  /**
   * Kept only so unbind can detach the back button's click listener.
   */
  private View exchangeBackView;

  /**
   * Kept only so unbind can detach the clear button's click listener.
   */
  private View exchangeEditDeleteView;

  @UiThread
  public MoneyExchangeActivity_ViewBinding(MoneyExchangeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyExchangeActivity_ViewBinding(final MoneyExchangeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and it appears in the error
    // ButterKnife raises when the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.exchange_back, "field 'exchangeBack' and method 'backClick'");
    target.exchangeBack = Utils.castView(view, R.id.exchange_back, "field 'exchangeBack'", ImageView.class);
    exchangeBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    target.exchangeTitle = Utils.findRequiredViewAsType(source, R.id.exchange_title, "field 'exchangeTitle'", TextView.class);
    target.exchangeToolbar = Utils.findRequiredViewAsType(source, R.id.exchange_toolbar, "field 'exchangeToolbar'", Toolbar.class);
    target.exchangeMoneyPb = Utils.findRequiredViewAsType(source, R.id.exchange_money_pb, "field 'exchangeMoneyPb'", ProgressBar.class);
    target.exchangeMoneyTv = Utils.findRequiredViewAsType(source, R.id.exchange_money_tv, "field 'exchangeMoneyTv'", TextView.class);
    target.exchangeMoneyRl = Utils.findRequiredViewAsType(source, R.id.exchange_money_rl, "field 'exchangeMoneyRl'", RelativeLayout.class);
    target.exchangeMoneyParent = Utils.findRequiredViewAsType(source, R.id.exchange_money_parent, "field 'exchangeMoneyParent'", RelativeLayout.class);
    target.exchangeEdit = Utils.findRequiredViewAsType(source, R.id.exchange_edit, "field 'exchangeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchange_edit_delete, "field 'exchangeEditDelete' and method 'delClick'");
    target.exchangeEditDelete = Utils.castView(view, R.id.exchange_edit_delete, "field 'exchangeEditDelete'", ImageView.class);
    exchangeEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delClick(v);
      }
    });
    target.exchangeEditTips = Utils.findRequiredViewAsType(source, R.id.exchange_edit_tips, "field 'exchangeEditTips'", TextView.class);
    target.exchangeEditTipsLl = Utils.findRequiredViewAsType(source, R.id.exchange_edit_tips_ll, "field 'exchangeEditTipsLl'", LinearLayout.class);
    target.exchangeEnter = Utils.findRequiredViewAsType(source, R.id.exchange_enter, "field 'exchangeEnter'", TextView.class);
    target.exchangeParent = Utils.findRequiredViewAsType(source, R.id.exchange_parent, "field 'exchangeParent'", RelativeLayout.class);
    target.scanCodeTv = Utils.findRequiredViewAsType(source, R.id.scan_code_layout, "field 'scanCodeTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyExchangeActivity target = this.target;
    // A second call to unbind throws IllegalStateException rather than silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeBack = null;
    target.exchangeTitle = null;
    target.exchangeToolbar = null;
    target.exchangeMoneyPb = null;
    target.exchangeMoneyTv = null;
    target.exchangeMoneyRl = null;
    target.exchangeMoneyParent = null;
    target.exchangeEdit = null;
    target.exchangeEditDelete = null;
    target.exchangeEditTips = null;
    target.exchangeEditTipsLl = null;
    target.exchangeEnter = null;
    target.exchangeParent = null;
    target.scanCodeTv = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it after unbinding.
    exchangeBackView.setOnClickListener(null);
    exchangeBackView = null;
    exchangeEditDeleteView.setOnClickListener(null);
    exchangeEditDeleteView = null;
  }
}
