/*
 * Binds the scan activity's nine view fields to views found by id in a given root, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view.
 * Utils.findRequiredViewAsType throws an exception naming the field when an id is missing or the
 * view has the wrong type, so the layout must contain all nine ids.
 */
package com.jz.community.modulemine.money.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.jz.community.modulemine.R;

public class CardScanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private CardScanActivity target;

  @UiThread
  public CardScanActivity_ViewBinding(CardScanActivity target) {
    // Searches the whole window, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardScanActivity_ViewBinding(CardScanActivity target, View source) {
    this.target = target;

    target.titleNewBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleNewBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.shareCardIv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'shareCardIv'", ImageView.class);
    target.shareCardTv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'shareCardTv'", TextView.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    target.cardScanZbarview = Utils.findRequiredViewAsType(source, R.id.card_scan_zbarview, "field 'cardScanZbarview'", ZBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardScanActivity target = this.target;
    // A second unbind is refused with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder no longer references the activity.
    this.target = null;

    // Dropping each view reference lets the views be collected with the activity even if this
    // binder is still held.
    target.titleNewBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.shareCardIv = null;
    target.shareCardTv = null;
    target.rlCardDetailLiwu = null;
    target.titleToolbar = null;
    target.cardScanZbarview = null;
  }
}
