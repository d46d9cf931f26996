/*
 * Wires every view field of CardDetailActivity to its widget in the inflated layout, and clears
 * those fields again on teardown. The one-argument constructor hands the window's decor view to
 * the two-argument one. That constructor looks up thirty ids, casts each to its declared widget
 * type and stores the result straight into the activity's fields. unbind later nulls the same
 * thirty fields and drops the activity reference, so the two lists must stay in step whenever a
 * field is added to or removed from the activity.
 */
package com.jz.community.modulemine.myCard.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which is how unbind detects a
   * second call.
   */
  private CardDetailActivity target;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Uses the whole window's decor view as the search root, so this form only works once the
    // activity has set its content view; before that the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is absent from
    // source or the view is not of the given class, naming the field in the quoted string. A
    // layout missing any of these ids therefore fails at bind time rather than leaving a null
    // field.
    target.titleBackLeft = Utils.findRequiredViewAsType(source, R.id.title_new_back_left, "field 'titleBackLeft'", ImageButton.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", Toolbar.class);
    // This image and share_card_img are cast to CircleImageView, so the layout must declare that
    // widget class or a subclass of it, not a plain ImageView.
    target.cardDetailImg = Utils.findRequiredViewAsType(source, R.id.card_detail_img, "field 'cardDetailImg'", CircleImageView.class);
    target.cardDetailName = Utils.findRequiredViewAsType(source, R.id.card_detail_name, "field 'cardDetailName'", TextView.class);
    target.cardDetailMoney = Utils.findRequiredViewAsType(source, R.id.card_detail_money, "field 'cardDetailMoney'", TextView.class);
    target.cardDetailDate = Utils.findRequiredViewAsType(source, R.id.card_detail_date, "field 'cardDetailDate'", TextView.class);
    target.cardDetailCode = Utils.findRequiredViewAsType(source, R.id.card_detail_code, "field 'cardDetailCode'", ImageView.class);
    // CardView here and the Toolbar above are the support-library classes, so the layout must use
    // those versions for the cast to succeed.
    target.cardDetailParent = Utils.findRequiredViewAsType(source, R.id.card_detail_parent, "field 'cardDetailParent'", CardView.class);
    target.card_pwd_tv = Utils.findRequiredViewAsType(source, R.id.card_pwd_tv, "field 'card_pwd_tv'", TextView.class);
    target.cardDetailBtnUse2 = Utils.findRequiredViewAsType(source, R.id.card_detail_btn_use2, "field 'cardDetailBtnUse2'", TextView.class);
    target.cardDetailBtnLl2 = Utils.findRequiredViewAsType(source, R.id.card_detail_btn_ll2, "field 'cardDetailBtnLl2'", LinearLayout.class);
    target.cardDetailHelpRl = Utils.findRequiredViewAsType(source, R.id.card_detail_help_rl, "field 'cardDetailHelpRl'", RelativeLayout.class);
    target.cardDetailDetailRl = Utils.findRequiredViewAsType(source, R.id.card_detail_detail_rl, "field 'cardDetailDetailRl'", RelativeLayout.class);
    target.cardDetailRechargeRl = Utils.findRequiredViewAsType(source, R.id.card_detail_recharge_rl, "field 'cardDetailRechargeRl'", RelativeLayout.class);
    target.cardDetailPurchaseRl = Utils.findRequiredViewAsType(source, R.id.card_detail_purchase_rl, "field 'cardDetailPurchaseRl'", RelativeLayout.class);
    target.rlCardDetailLiwu = Utils.findRequiredViewAsType(source, R.id.rl_card_detail_liwu, "field 'rlCardDetailLiwu'", RelativeLayout.class);
    target.cardDetailShopRl = Utils.findRequiredViewAsType(source, R.id.card_detail_shop_rl, "field 'cardDetailShopRl'", RelativeLayout.class);
    target.cardDetailFather = Utils.findRequiredViewAsType(source, R.id.card_detail_father, "field 'cardDetailFather'", LinearLayout.class);
    target.cardDetailDelete = Utils.findRequiredViewAsType(source, R.id.card_detail_delete, "field 'cardDetailDelete'", LinearLayout.class);
    target.cardDetailImgLayout = Utils.findRequiredViewAsType(source, R.id.card_detail_img_layout, "field 'cardDetailImgLayout'", LinearLayout.class);
    target.shareCardLayout = Utils.findRequiredViewAsType(source, R.id.share_card_layout, "field 'shareCardLayout'", LinearLayout.class);
    target.shareCardNameTv = Utils.findRequiredViewAsType(source, R.id.share_card_name_tv, "field 'shareCardNameTv'", TextView.class);
    target.shareCardimg = Utils.findRequiredViewAsType(source, R.id.share_card_img, "field 'shareCardimg'", CircleImageView.class);
    target.card_detail_btn_layout = Utils.findRequiredViewAsType(source, R.id.card_detail_btn_layout, "field 'card_detail_btn_layout'", RelativeLayout.class);
    target.share_card_iv = Utils.findRequiredViewAsType(source, R.id.share_card_iv, "field 'share_card_iv'", ImageView.class);
    target.share_card_tv = Utils.findRequiredViewAsType(source, R.id.share_card_tv, "field 'share_card_tv'", TextView.class);
    target.cardDetailCardnoTv = Utils.findRequiredViewAsType(source, R.id.card_detail_cardno_tv, "field 'cardDetailCardnoTv'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding unbind must call this version or the fields stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before clearing the views, so a second unbind call
    // hits the null check and throws instead of running twice.
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity holds no widgets after teardown; code reading
    // these fields after unbind sees null.
    target.titleBackLeft = null;
    target.titleName = null;
    target.titleRight = null;
    target.titleRightIv = null;
    target.titleToolbar = null;
    target.cardDetailImg = null;
    target.cardDetailName = null;
    target.cardDetailMoney = null;
    target.cardDetailDate = null;
    target.cardDetailCode = null;
    target.cardDetailParent = null;
    target.card_pwd_tv = null;
    target.cardDetailBtnUse2 = null;
    target.cardDetailBtnLl2 = null;
    target.cardDetailHelpRl = null;
    target.cardDetailDetailRl = null;
    target.cardDetailRechargeRl = null;
    target.cardDetailPurchaseRl = null;
    target.rlCardDetailLiwu = null;
    target.cardDetailShopRl = null;
    target.cardDetailFather = null;
    target.cardDetailDelete = null;
    target.cardDetailImgLayout = null;
    target.shareCardLayout = null;
    target.shareCardNameTv = null;
    target.shareCardimg = null;
    target.card_detail_btn_layout = null;
    target.share_card_iv = null;
    target.share_card_tv = null;
    target.cardDetailCardnoTv = null;
  }
}
