/*
 * Connects each NeighborHead view field to its view in the inflated header and clears those links
 * again. The constructor runs on the UI thread and looks up every view by its resource id,
 * checking that it exists and has the declared type. It then assigns each view to the matching
 * field of the target. unbind is the reverse step: it nulls every field and drops the target. A
 * second call to unbind fails instead of passing silently.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.jz.community.moduleshoppingguide.R;
import com.sackcentury.shinebuttonlib.ShineButton;

public class NeighborHead_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null target marks the bindings as already cleared.
   */
  private NeighborHead target;

  @UiThread
  public NeighborHead_ViewBinding(NeighborHead target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, and the quoted
    // field name shows up in that error message.
    target.rlCircleRelImg = Utils.findRequiredViewAsType(source, R.id.rl_circle_rel_img, "field 'rlCircleRelImg'", ImageView.class);
    target.rlCircleHeadMessageOneStyle = Utils.findRequiredViewAsType(source, R.id.rl_circle_head_message_one_style, "field 'rlCircleHeadMessageOneStyle'", RelativeLayout.class);
    target.circleCommunityName = Utils.findRequiredViewAsType(source, R.id.circleCommunityName, "field 'circleCommunityName'", TextView.class);
    target.tvCircleRelUserCount = Utils.findRequiredViewAsType(source, R.id.tv_circle_rel_userCount, "field 'tvCircleRelUserCount'", TextView.class);
    target.ivAddCircleBtn = Utils.findRequiredViewAsType(source, R.id.iv_add_circle_btn, "field 'ivAddCircleBtn'", ShineButton.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.rlCircleHeadMessageOne = Utils.findRequiredViewAsType(source, R.id.rl_circle_head_message_one, "field 'rlCircleHeadMessageOne'", CardView.class);
    target.rlCircleHeadMessage = Utils.findRequiredViewAsType(source, R.id.rl_circle_head_message, "field 'rlCircleHeadMessage'", RelativeLayout.class);
    target.tvNoticeRel = Utils.findRequiredViewAsType(source, R.id.tv_notice_rel, "field 'tvNoticeRel'", TextView.class);
    target.txMarqueeRel = Utils.findRequiredViewAsType(source, R.id.tx_marquee_rel_one, "field 'txMarqueeRel'", SimpleMarqueeView.class);
    target.rlNoticeInfoRel = Utils.findRequiredViewAsType(source, R.id.rl_notice_info_rel, "field 'rlNoticeInfoRel'", RelativeLayout.class);
    target.ivNearShopIn = Utils.findRequiredViewAsType(source, R.id.iv_near_shop_in, "field 'ivNearShopIn'", ImageView.class);
    target.llIntoNearShopRel = Utils.findRequiredViewAsType(source, R.id.ll_into_near_shop_rel, "field 'llIntoNearShopRel'", LinearLayout.class);
    target.llDiscountGoodsIn = Utils.findRequiredViewAsType(source, R.id.ll_discount_goods_in, "field 'llDiscountGoodsIn'", LinearLayout.class);
    target.ivDiscountGoodsIn = Utils.findRequiredViewAsType(source, R.id.iv_discount_goods_in, "field 'ivDiscountGoodsIn'", ImageView.class);
    target.llNearShopDiscountIntoRel = Utils.findRequiredViewAsType(source, R.id.ll_nearShop_discount_into_rel, "field 'llNearShopDiscountIntoRel'", LinearLayout.class);
    target.tvOntLoginRemind = Utils.findRequiredViewAsType(source, R.id.tv_ont_login_remind, "field 'tvOntLoginRemind'", TextView.class);
    target.rlCircleHeadMessageStyle = Utils.findRequiredViewAsType(source, R.id.rl_circle_head_message_style, "field 'rlCircleHeadMessageStyle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a repeated call hits the
    // null check and throws.
    NeighborHead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the bound views be freed along with the header layout.
    target.rlCircleRelImg = null;
    target.rlCircleHeadMessageOneStyle = null;
    target.circleCommunityName = null;
    target.tvCircleRelUserCount = null;
    target.ivAddCircleBtn = null;
    target.textView3 = null;
    target.rlCircleHeadMessageOne = null;
    target.rlCircleHeadMessage = null;
    target.tvNoticeRel = null;
    target.txMarqueeRel = null;
    target.rlNoticeInfoRel = null;
    target.ivNearShopIn = null;
    target.llIntoNearShopRel = null;
    target.llDiscountGoodsIn = null;
    target.ivDiscountGoodsIn = null;
    target.llNearShopDiscountIntoRel = null;
    target.tvOntLoginRemind = null;
    target.rlCircleHeadMessageStyle = null;
  }
}
