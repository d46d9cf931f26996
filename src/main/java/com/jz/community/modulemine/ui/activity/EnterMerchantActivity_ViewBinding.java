/*
 * Binds EnterMerchantActivity's view fields and sends clicks on the back icon and the sign-up
 * button to its onClick. The two clickable views are kept in viewBack and viewBtn so that unbind
 * can detach their listeners. The other views are only assigned to fields. Each lookup is required
 * and type-checked, and unbind may run only once before it throws IllegalStateException.
 */
package com.jz.community.modulemine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

public class EnterMerchantActivity_ViewBinding implements Unbinder {
  private EnterMerchantActivity target;

  /**
   * Held apart from the target's fields so the listener can still be removed after those fields
   * are nulled.
   */
  private View viewBack;

  private View viewBtn;

  @UiThread
  public EnterMerchantActivity_ViewBinding(EnterMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMerchantActivity_ViewBinding(final EnterMerchantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView lets one lookup supply both the typed field and the
    // view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.enter_merchant_back, "field 'enterMerchantBack' and method 'onClick'");
    target.enterMerchantBack = Utils.castView(view, R.id.enter_merchant_back, "field 'enterMerchantBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession. It passes the tapped
    // view to doClick, which calls the activity's onClick so the activity can branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterMerchantTitle = Utils.findRequiredViewAsType(source, R.id.enter_merchant_title, "field 'enterMerchantTitle'", TextView.class);
    target.enterMerchantToolbar = Utils.findRequiredViewAsType(source, R.id.enter_merchant_toolbar, "field 'enterMerchantToolbar'", Toolbar.class);
    target.enterMerchantImg = Utils.findRequiredViewAsType(source, R.id.enter_merchant_img, "field 'enterMerchantImg'", ImageView.class);
    target.enterMerchantBtnPic = Utils.findRequiredViewAsType(source, R.id.enter_merchant_btn_pic, "field 'enterMerchantBtnPic'", ImageView.class);
    target.enterMerchantBtnTv = Utils.findRequiredViewAsType(source, R.id.enter_merchant_btn_tv, "field 'enterMerchantBtnTv'", TextView.class);
    // The sign-up button is bound the same way as the back icon: one lookup supplies both the
    // RelativeLayout field and the listener target.
    view = Utils.findRequiredView(source, R.id.enter_merchant_btn, "field 'enterMerchantBtn' and method 'onClick'");
    target.enterMerchantBtn = Utils.castView(view, R.id.enter_merchant_btn, "field 'enterMerchantBtn'", RelativeLayout.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enterMerchantLl = Utils.findRequiredViewAsType(source, R.id.enter_merchant_ll, "field 'enterMerchantLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterMerchantBack = null;
    target.enterMerchantTitle = null;
    target.enterMerchantToolbar = null;
    target.enterMerchantImg = null;
    target.enterMerchantBtnPic = null;
    target.enterMerchantBtnTv = null;
    target.enterMerchantBtn = null;
    target.enterMerchantLl = null;

    // This works even though the target fields are already null, because viewBack and viewBtn
    // still hold the views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
