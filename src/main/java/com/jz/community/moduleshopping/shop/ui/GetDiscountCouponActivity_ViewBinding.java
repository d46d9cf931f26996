/*
 * Binds GetDiscountCouponActivity's list, title, toolbar and bulk-claim button with Butter Knife.
 * The back button, the title's right icon and the bulk-claim button are each stored on an activity
 * field and also given a debounced listener. All three listeners call onViewClicked(View), which
 * tells them apart by view id. unbind clears the fields, removes the three listeners and releases
 * the activity, and it may be called only once.
 */
package com.jz.community.moduleshopping.shop.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class GetDiscountCouponActivity_ViewBinding implements Unbinder {
  private GetDiscountCouponActivity target;

  /**
   * The three view references below exist only so unbind can remove the listeners they were given.
   */
  private View titleBackView;

  private View titleRightIvView;

  private View btnLookAllCommodityView;

  /**
   * The convenience form binds against the activity's whole window.
   */
  @UiThread
  public GetDiscountCouponActivity_ViewBinding(GetDiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws during construction, before the activity uses its
   * fields.
   */
  @UiThread
  public GetDiscountCouponActivity_ViewBinding(final GetDiscountCouponActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // This view serves as both a field and a click target, so it is looked up once and then cast
    // to ImageButton for the field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBackLeft' and method 'onViewClicked'");
    target.mTitleBackLeft = Utils.castView(view, R.id.title_back, "field 'mTitleBackLeft'", ImageButton.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, because onViewClicked chooses its action by the view's
        // id.
        target.onViewClicked(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'mTitleRightIv' and method 'onViewClicked'");
    target.mTitleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'mTitleRightIv'", ImageView.class);
    titleRightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the bulk-claim button; the activity also enables it and changes its background or
    // visibility, so it needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_look_all_commodity, "field 'mBtnLookAllCommodity' and method 'onViewClicked'");
    target.mBtnLookAllCommodity = Utils.castView(view, R.id.btn_look_all_commodity, "field 'mBtnLookAllCommodity'", Button.class);
    btnLookAllCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'mTitleToolbar'", Toolbar.class);
  }

  /**
   * Fields are nulled before the listeners are removed; both must happen, and the target is
   * cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    GetDiscountCouponActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTitleBackLeft = null;
    target.mTitleName = null;
    target.mTitleRightIv = null;
    target.mBtnLookAllCommodity = null;
    target.mTitleToolbar = null;

    // Removing each listener stops the anonymous classes from holding on to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    btnLookAllCommodityView.setOnClickListener(null);
    btnLookAllCommodityView = null;
  }
}
