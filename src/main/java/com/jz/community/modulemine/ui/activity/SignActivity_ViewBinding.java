/*
 * Binds the views of SignActivity's layout to its fields and wires four click handlers. The
 * constructor looks up each id under a root view, checks it against the field's declared type and
 * assigns it to the activity. The back button, the detail text, the bottom banner and the gift
 * image also get debounced click listeners that call the matching activity method; the views
 * themselves are kept here so their listeners can be removed later. unbind reverses all of this
 * and works only once, because it clears target and a second call finds it null.
 */
package com.jz.community.modulemine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.commview.view.numberTextView.NumberRunningTextView;
import com.jz.community.modulemine.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private SignActivity target;

  /**
   * This and the next three fields exist only so unbind can detach the listener of each clickable
   * view.
   */
  private View signBackView;

  private View signDetailView;

  private View signBanner2View;

  private View signIvGiftView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, stored for
    // unbind, then given its listener.
    View view;
    // findRequiredView fails if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sign_back, "field 'signBack' and method 'backClick'");
    target.signBack = Utils.castView(view, R.id.sign_back, "field 'signBack'", ImageView.class);
    signBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a burst of taps calls
    // backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    // Views that have no click handler are found and type-checked in one call.
    target.signTitle = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'signTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_detail, "field 'signDetail' and method 'detailClick'");
    target.signDetail = Utils.castView(view, R.id.sign_detail, "field 'signDetail'", TextView.class);
    signDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.detailClick(clicked);
      }
    });
    target.signToolbar = Utils.findRequiredViewAsType(source, R.id.sign_toolbar, "field 'signToolbar'", Toolbar.class);
    target.signBanner = Utils.findRequiredViewAsType(source, R.id.sign_banner, "field 'signBanner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sign_banner2, "field 'signBanner2' and method 'botBannerClick'");
    target.signBanner2 = Utils.castView(view, R.id.sign_banner2, "field 'signBanner2'", ImageView.class);
    signBanner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.botBannerClick(clicked);
      }
    });
    // The cast fails if the layout declares a different class for this id.
    target.signPoints = Utils.findRequiredViewAsType(source, R.id.sign_points, "field 'signPoints'", NumberRunningTextView.class);
    target.signMidLl = Utils.findRequiredViewAsType(source, R.id.sign_mid_ll, "field 'signMidLl'", LinearLayout.class);
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.sign_btn, "field 'signBtn'", TextView.class);
    target.signMidParent = Utils.findRequiredViewAsType(source, R.id.sign_mid_parent, "field 'signMidParent'", RelativeLayout.class);
    target.signDays = Utils.findRequiredViewAsType(source, R.id.sign_days, "field 'signDays'", TextView.class);
    target.signIvLoc = Utils.findRequiredViewAsType(source, R.id.sign_iv_loc, "field 'signIvLoc'", ImageView.class);
    target.signLocLl = Utils.findRequiredViewAsType(source, R.id.sign_loc_ll, "field 'signLocLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sign_iv_gift, "field 'signIvGift' and method 'giftClick'");
    target.signIvGift = Utils.castView(view, R.id.sign_iv_gift, "field 'signIvGift'", ImageView.class);
    signIvGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.giftClick(clicked);
      }
    });
    target.signPb = Utils.findRequiredViewAsType(source, R.id.sign_pb, "field 'signPb'", ProgressBar.class);
    // These fourteen views are bound one per id, with no listeners.
    target.signC1 = Utils.findRequiredViewAsType(source, R.id.sign_c1, "field 'signC1'", ImageView.class);
    target.signC2 = Utils.findRequiredViewAsType(source, R.id.sign_c2, "field 'signC2'", ImageView.class);
    target.signC3 = Utils.findRequiredViewAsType(source, R.id.sign_c3, "field 'signC3'", ImageView.class);
    target.signC4 = Utils.findRequiredViewAsType(source, R.id.sign_c4, "field 'signC4'", ImageView.class);
    target.signC5 = Utils.findRequiredViewAsType(source, R.id.sign_c5, "field 'signC5'", ImageView.class);
    target.signC6 = Utils.findRequiredViewAsType(source, R.id.sign_c6, "field 'signC6'", ImageView.class);
    target.signC7 = Utils.findRequiredViewAsType(source, R.id.sign_c7, "field 'signC7'", ImageView.class);
    target.signTv1 = Utils.findRequiredViewAsType(source, R.id.sign_tv1, "field 'signTv1'", TextView.class);
    target.signTv2 = Utils.findRequiredViewAsType(source, R.id.sign_tv2, "field 'signTv2'", TextView.class);
    target.signTv3 = Utils.findRequiredViewAsType(source, R.id.sign_tv3, "field 'signTv3'", TextView.class);
    target.signTv4 = Utils.findRequiredViewAsType(source, R.id.sign_tv4, "field 'signTv4'", TextView.class);
    target.signTv5 = Utils.findRequiredViewAsType(source, R.id.sign_tv5, "field 'signTv5'", TextView.class);
    target.signTv6 = Utils.findRequiredViewAsType(source, R.id.sign_tv6, "field 'signTv6'", TextView.class);
    target.signTv7 = Utils.findRequiredViewAsType(source, R.id.sign_tv7, "field 'signTv7'", TextView.class);
    target.signScroll = Utils.findRequiredViewAsType(source, R.id.sign_scroll, "field 'signScroll'", ScrollView.class);
    target.signCouponMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.sign_coupon_msg_recyclerView, "field 'signCouponMsgRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // Clearing target before the fields means a second call throws instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.signBack = null;
    target.signTitle = null;
    target.signDetail = null;
    target.signToolbar = null;
    target.signBanner = null;
    target.signBanner2 = null;
    target.signPoints = null;
    target.signMidLl = null;
    target.signBtn = null;
    target.signMidParent = null;
    target.signDays = null;
    target.signIvLoc = null;
    target.signLocLl = null;
    target.signIvGift = null;
    target.signPb = null;
    target.signC1 = null;
    target.signC2 = null;
    target.signC3 = null;
    target.signC4 = null;
    target.signC5 = null;
    target.signC6 = null;
    target.signC7 = null;
    target.signTv1 = null;
    target.signTv2 = null;
    target.signTv3 = null;
    target.signTv4 = null;
    target.signTv5 = null;
    target.signTv6 = null;
    target.signTv7 = null;
    target.signScroll = null;
    target.signCouponMsgRecyclerView = null;

    // The listeners close over the final target, so removing them cuts the link from each view
    // back to the activity.
    signBackView.setOnClickListener(null);
    signBackView = null;
    signDetailView.setOnClickListener(null);
    signDetailView = null;
    signBanner2View.setOnClickListener(null);
    signBanner2View = null;
    signIvGiftView.setOnClickListener(null);
    signIvGiftView = null;
  }
}
