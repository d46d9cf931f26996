/*
 * Binds each annotated view field of RefundLogisticsActivity by id from a root view. It wires the
 * carrier row, submit button and scan icon to their handlers, and keeps those three views so
 * unbind can detach the listeners. unbind clears every field and may run only once.
 */
package com.jz.community.moduleshopping.refund.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.moduleshopping.R;

public class RefundLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes a second unbind throw.
   */
  private RefundLogisticsActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View viewRefundLogisticsLayout;

  private View viewRefundLogisticsBtn;

  private View viewRefundScanIv;

  @UiThread
  public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundLogisticsActivity_ViewBinding(final RefundLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.refund_logistics_layout, "field 'refundLogisticsLayout' and method 'refundLogisticsOnClick'");
    target.refundLogisticsLayout = Utils.castView(view, R.id.refund_logistics_layout, "field 'refundLogisticsLayout'", LinearLayout.class);
    viewRefundLogisticsLayout = view;
    // The debouncing listener ignores a second click that arrives before the first has run. A
    // double tap therefore opens the carrier dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundLogisticsOnClick();
      }
    });
    target.refundLogisticsCodeEt = Utils.findRequiredViewAsType(source, R.id.refund_logistics_code_et, "field 'refundLogisticsCodeEt'", EditText.class);
    target.refundLogisticsPhoneEt = Utils.findRequiredViewAsType(source, R.id.refund_logistics_phone_et, "field 'refundLogisticsPhoneEt'", EditText.class);
    target.refundLogisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.refund_logistics_recyclerView, "field 'refundLogisticsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refund_logistics_btn, "field 'refundLogisticsBtn' and method 'refundBtnOnClick'");
    target.refundLogisticsBtn = Utils.castView(view, R.id.refund_logistics_btn, "field 'refundLogisticsBtn'", Button.class);
    viewRefundLogisticsBtn = view;
    // The same debouncing keeps a quick double tap on submit from starting two uploads or
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundBtnOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_scan_iv, "field 'refundScanIv' and method 'refundScanOnClick'");
    target.refundScanIv = Utils.castView(view, R.id.refund_scan_iv, "field 'refundScanIv'", ImageView.class);
    viewRefundScanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundScanOnClick();
      }
    });
    target.refundLogisticsTv = Utils.findRequiredViewAsType(source, R.id.refund_logistics_tv, "field 'refundLogisticsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundLogisticsActivity target = this.target;
    // Guards against unbinding twice; target is cleared next, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.refundLogisticsLayout = null;
    target.refundLogisticsCodeEt = null;
    target.refundLogisticsPhoneEt = null;
    target.refundLogisticsRecyclerView = null;
    target.refundLogisticsBtn = null;
    target.refundScanIv = null;
    target.refundLogisticsTv = null;

    // Removing the listeners lets the views stop holding references to the activity.
    viewRefundLogisticsLayout.setOnClickListener(null);
    viewRefundLogisticsLayout = null;
    viewRefundLogisticsBtn.setOnClickListener(null);
    viewRefundLogisticsBtn = null;
    viewRefundScanIv.setOnClickListener(null);
    viewRefundScanIv = null;
  }
}
