/*
 * Binds the views of MoneyPurchaseActivity by id and wires the back and continue buttons to its
 * click methods, then undoes all of it in unbind. The constructor looks up each required view
 * under the given root, casts it to the field's type and assigns it to the activity's field.
 * unbind clears those fields and detaches the two listeners, and may run only once.
 */
package com.jz.community.modulemine.money.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class MoneyPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MoneyPurchaseActivity target;

  /**
   * Kept so unbind can remove the back listener after the activity's field has been cleared.
   */
  private View purchaseBackView;

  private View purchaseContinueView;

  @UiThread
  public MoneyPurchaseActivity_ViewBinding(MoneyPurchaseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyPurchaseActivity_ViewBinding(final MoneyPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout lacks the id, so a layout mismatch shows up at
    // bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.purchase_back, "field 'purchaseBack' and method 'backClick'");
    target.purchaseBack = Utils.castView(view, R.id.purchase_back, "field 'purchaseBack'", ImageView.class);
    purchaseBackView = view;
    // The debouncing listener drops clicks that follow another too closely, so a double tap calls
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
    target.purchaseToolbar = Utils.findRequiredViewAsType(source, R.id.purchase_toolbar, "field 'purchaseToolbar'", Toolbar.class);
    target.purchaseEdit1 = Utils.findRequiredViewAsType(source, R.id.purchase_edit1, "field 'purchaseEdit1'", EditText.class);
    target.purchaseEdit2 = Utils.findRequiredViewAsType(source, R.id.purchase_edit2, "field 'purchaseEdit2'", EditText.class);
    target.purchaseEdit3 = Utils.findRequiredViewAsType(source, R.id.purchase_edit3, "field 'purchaseEdit3'", EditText.class);
    target.purchaseEdit4 = Utils.findRequiredViewAsType(source, R.id.purchase_edit4, "field 'purchaseEdit4'", EditText.class);
    target.purchaseEdit5 = Utils.findRequiredViewAsType(source, R.id.purchase_edit5, "field 'purchaseEdit5'", EditText.class);
    target.purchaseEdit6 = Utils.findRequiredViewAsType(source, R.id.purchase_edit6, "field 'purchaseEdit6'", EditText.class);
    target.purchaseEnter = Utils.findRequiredViewAsType(source, R.id.purchase_enter, "field 'purchaseEnter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchase_continue, "field 'purchaseContinue' and method 'continueClick'");
    target.purchaseContinue = Utils.castView(view, R.id.purchase_continue, "field 'purchaseContinue'", TextView.class);
    purchaseContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.continueClick(clicked);
      }
    });
    target.purchaseScroll = Utils.findRequiredViewAsType(source, R.id.purchase_scroll, "field 'purchaseScroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyPurchaseActivity target = this.target;
    // A second unbind call fails here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseBack = null;
    target.purchaseTitle = null;
    target.purchaseToolbar = null;
    target.purchaseEdit1 = null;
    target.purchaseEdit2 = null;
    target.purchaseEdit3 = null;
    target.purchaseEdit4 = null;
    target.purchaseEdit5 = null;
    target.purchaseEdit6 = null;
    target.purchaseEnter = null;
    target.purchaseContinue = null;
    target.purchaseScroll = null;

    // The listeners are removed so the views no longer hold a reference to the activity.
    purchaseBackView.setOnClickListener(null);
    purchaseBackView = null;
    purchaseContinueView.setOnClickListener(null);
    purchaseContinueView = null;
  }
}
