/*
 * Connects MineFragment to its layout through ButterKnife. The constructor searches source for
 * each id in turn, casts most views and stores them in the fragment's fields, and gives every
 * clickable view a debounced listener that calls a no-argument handler on the fragment. Each
 * clickable view is also saved in a private field here, whether or not the fragment keeps it, so
 * that unbind can later detach its listener. Construction and unbind go in pairs. unbind runs
 * once: it nulls the fragment's view fields, removes every listener set here and drops the
 * fragment, and a second call throws.
 */
package com.jz.community.modulemine.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jz.community.modulemine.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, set by the constructor and nulled by unbind; its null value is how
     * unbind recognises a repeated call.
     */
    private MineFragment target;

    /**
     * Views that got a click listener, one per handler. Each is set by the constructor and read
     * without a null check in unbind. Adding a click binding therefore means adding a field here,
     * assigning it when the listener is set and clearing it in unbind.
     */
    private View viewUserMyCouponRl;
    private View viewUserMyMyCardRl;
    private View viewUserMyLoginLl;
    private View viewUserMyBannerRl;
    private View viewUserMyAddressRl;
    private View viewUserMyCardRl;
    private View viewUserWitAccessControl;
    private View viewUserMyCeRl;
    private View viewUserMyServiceRl;
    private View viewUserMySettingRl;
    private View viewUserMyMerchantRl;
    private View viewUserMyInfoLl;
    private View viewApplyPushHandBtn;
    private View viewOpenPushHandLayout;
    private View viewUserMySignLl;
    private View viewUserMyMoneyLl;
    private View viewUserMyNote;
    private View viewUserMyPointsLl;
    private View viewUserPhoneFareLl;
    private View viewUserMyRpRl;
    private View viewUserMyAvatar;
    private View viewUserMyWifiRl;
    private View viewUserMyShareRl;
    private View viewUserMyExpress;
    private View viewUserAllOrderBtn;
    private View viewUserPaymentOrderBtn;
    private View viewUserDeliverOrderBtn;
    private View viewUserReceivingOrderBtn;
    private View viewUserEvaluatedOrderBtn;
    private View viewUserAssembleAllOrderBtn;
    private View viewUserJumpCollect;
    private View viewUserMyPushRl;

    /**
     * Runs on the main thread, since it touches views. Lookups go in order, so if an id is missing
     * or its view has another type, the exception stops construction. The earlier fragment fields
     * are then already filled, and there is no binding object to unbind them.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // view holds each clickable lookup in turn: it is cast into the fragment field, copied to
        // the private field used by unbind, then given its listener.
        View view;
        // For views without a click handler, one typed lookup is enough; the quoted description
        // appears only in the exception message, when the id is missing or the type differs.
        target.userMyRpIv = Utils.findRequiredViewAsType(source, R.id.user_my_rp_iv, "field 'userMyRpIv'", ImageView.class);
        target.userMyRpArrow = Utils.findRequiredViewAsType(source, R.id.user_my_rp_arrow, "field 'userMyRpArrow'", ImageView.class);
        // Clickable views are fetched as a plain View, so the same object can be cast for the
        // fragment and also kept untyped for unbind; the description names both the field and the
        // handler method.
        view = Utils.findRequiredView(source, R.id.user_my_rp_rl, "field 'userMyRpRl' and method 'userMyRpLlClick'");
        target.userMyRpRl = Utils.castView(view, R.id.user_my_rp_rl, "field 'userMyRpRl'", RelativeLayout.class);
        viewUserMyRpRl = view;
        // ButterKnife's debouncing listener ignores any click that arrives before its re-enable,
        // which is posted to the main thread after a click, has run, so a quick double tap calls
        // the handler once. The anonymous class captures target, which is why the parameter is
        // final and why unbind must remove the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on; every handler here takes no arguments.
                target.userMyRpLlClick();
            }
        });
        // The order-status buttons for payment, receiving, deliver and evaluated each pair one id
        // with one LinearLayout field and one handler.
        view = Utils.findRequiredView(source, R.id.user_payment_order_btn, "field 'userPaymentOrderBtn' and method 'userPaymentOrderClick'");
        target.userPaymentOrderBtn = Utils.castView(view, R.id.user_payment_order_btn, "field 'userPaymentOrderBtn'", LinearLayout.class);
        viewUserPaymentOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userPaymentOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_receiving_order_btn, "field 'userReceivingOrderBtn' and method 'userReceivingOrderClick'");
        target.userReceivingOrderBtn = Utils.castView(view, R.id.user_receiving_order_btn, "field 'userReceivingOrderBtn'", LinearLayout.class);
        viewUserReceivingOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userReceivingOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_deliver_order_btn, "field 'userDeliverOrderBtn' and method 'userDeliverOrderClick'");
        target.userDeliverOrderBtn = Utils.castView(view, R.id.user_deliver_order_btn, "field 'userDeliverOrderBtn'", LinearLayout.class);
        viewUserDeliverOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userDeliverOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_evaluated_order_btn, "field 'userEvaluatedOrderBtn' and method 'userEvaluatedOrderClick'");
        target.userEvaluatedOrderBtn = Utils.castView(view, R.id.user_evaluated_order_btn, "field 'userEvaluatedOrderBtn'", LinearLayout.class);
        viewUserEvaluatedOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userEvaluatedOrderClick();
            }
        });
        // The id is user_my_my_card_amount_tv while the field is userMyCardAmountTv; the card row
        // itself is bound further down, for its click only.
        target.userMyCardAmountTv = Utils.findRequiredViewAsType(source, R.id.user_my_my_card_amount_tv, "field 'userMyCardAmountTv'", TextView.class);
        // Typed as the support library Toolbar, so the layout's view for this id must be that
        // class or the cast fails.
        target.homeMineToolbar = Utils.findRequiredViewAsType(source, R.id.home_mine_tool_bar, "field 'homeMineToolbar'", Toolbar.class);
        // Cast to CircleImageView, so the layout must use that widget for the avatar id.
        view = Utils.findRequiredView(source, R.id.user_my_avatar, "field 'userMyAvatar' and method 'userMyAvatarClick'");
        target.userMyAvatar = Utils.castView(view, R.id.user_my_avatar, "field 'userMyAvatar'", CircleImageView.class);
        viewUserMyAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyAvatarClick();
            }
        });
        // The name, the phone and the arrow beside the phone are display-only fields with no
        // listener.
        target.userMyName = Utils.findRequiredViewAsType(source, R.id.user_my_name, "field 'userMyName'", TextView.class);
        target.userMyPhone = Utils.findRequiredViewAsType(source, R.id.user_my_phone, "field 'userMyPhone'", TextView.class);
        target.userMyBindPhoneArrowIv = Utils.findRequiredViewAsType(source, R.id.user_my_bind_phone_arrow_iv, "field 'userMyBindPhoneArrowIv'", ImageView.class);
        // The whole info row is clickable and calls userMyInfoLlClick, which is separate from the
        // avatar's own handler above.
        view = Utils.findRequiredView(source, R.id.user_my_info_ll, "field 'userMyInfoLl' and method 'userMyInfoLlClick'");
        target.userMyInfoLl = Utils.castView(view, R.id.user_my_info_ll, "field 'userMyInfoLl'", LinearLayout.class);
        viewUserMyInfoLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyInfoLlClick();
            }
        });
        // The login row calls toLoginClick; the banner row further down calls a different handler,
        // toBannerLoginClick.
        view = Utils.findRequiredView(source, R.id.user_my_login_ll, "field 'userMyLoginLl' and method 'toLoginClick'");
        target.userMyLoginLl = Utils.castView(view, R.id.user_my_login_ll, "field 'userMyLoginLl'", LinearLayout.class);
        viewUserMyLoginLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLoginClick();
            }
        });
        // This block of tips, points, icons and the task row only fills fields. None of these
        // views gets a listener, so none needs a private field or an entry in unbind's listener
        // cleanup.
        target.userMyCouponTips = Utils.findRequiredViewAsType(source, R.id.user_my_coupon_tips, "field 'userMyCouponTips'", TextView.class);
        target.userMyPoints = Utils.findRequiredViewAsType(source, R.id.user_my_points, "field 'userMyPoints'", TextView.class);
        target.userMyPointShareArrow = Utils.findRequiredViewAsType(source, R.id.user_my_point_share_arrow, "field 'userMyPointShareArrow'", ImageView.class);
        target.userMyServiceIv = Utils.findRequiredViewAsType(source, R.id.user_my_service_iv, "field 'userMyServiceIv'", ImageView.class);
        target.userMyMerchantIv = Utils.findRequiredViewAsType(source, R.id.user_my_merchant_iv, "field 'userMyMerchantIv'", ImageView.class);
        target.userMyTaskIv = Utils.findRequiredViewAsType(source, R.id.user_my_tasks_iv, "field 'userMyTaskIv'", ImageView.class);
        target.userMyTaskRl = Utils.findRequiredViewAsType(source, R.id.user_my_task_rl, "field 'userMyTaskRl'", RelativeLayout.class);
        target.userMyWifiIv = Utils.findRequiredViewAsType(source, R.id.user_my_wifi_iv, "field 'userMyWifiIv'", ImageView.class);
        target.userMyAddressIv = Utils.findRequiredViewAsType(source, R.id.user_my_address_iv, "field 'userMyAddressIv'", ImageView.class);
        target.userMyCollectIv = Utils.findRequiredViewAsType(source, R.id.user_my_collect_iv, "field 'userMyCollectIv'", ImageView.class);
        // The express row is both a fragment field and clickable, so it needs the fragment field
        // and a private one here.
        view = Utils.findRequiredView(source, R.id.user_my_express, "field 'userMyExpress' and method 'userMyExpressClick'");
        target.userMyExpress = Utils.castView(view, R.id.user_my_express, "field 'userMyExpress'", RelativeLayout.class);
        viewUserMyExpress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyExpressClick();
            }
        });
        // The sign row's click goes to userMySignLlClick, while the text and image just below it
        // are display-only fields.
        view = Utils.findRequiredView(source, R.id.user_my_sign_ll, "field 'userMySignLl' and method 'userMySignLlClick'");
        target.userMySignLl = Utils.castView(view, R.id.user_my_sign_ll, "field 'userMySignLl'", LinearLayout.class);
        viewUserMySignLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMySignLlClick();
            }
        });
        target.userMySignText = Utils.findRequiredViewAsType(source, R.id.user_my_sign_text, "field 'userMySignText'", TextView.class);
        target.userMySignImg = Utils.findRequiredViewAsType(source, R.id.user_my_sign_img, "field 'userMySignImg'", ImageView.class);
        target.userMyPushPoint = Utils.findRequiredViewAsType(source, R.id.user_my_push_point, "field 'userMyPushPoint'", ImageView.class);
        target.userMyShareIv = Utils.findRequiredViewAsType(source, R.id.user_my_share_iv, "field 'userMyShareIv'", ImageView.class);
        target.userMyPointShopIv = Utils.findRequiredViewAsType(source, R.id.user_my_point_shop_iv, "field 'userMyPointShopIv'", ImageView.class);
        // The share row's handler is shareGifClick, a name unlike the field's, so trace this tap
        // by the method name.
        view = Utils.findRequiredView(source, R.id.user_my_share_rl, "field 'userMyShareRl' and method 'shareGifClick'");
        target.userMyShareRl = Utils.castView(view, R.id.user_my_share_rl, "field 'userMyShareRl'", RelativeLayout.class);
        viewUserMyShareRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareGifClick();
            }
        });
        target.userMyTaskArrow = Utils.findRequiredViewAsType(source, R.id.user_my_task_arrow, "field 'userMyTaskArrow'", ImageView.class);
        target.userMyWifiArrow = Utils.findRequiredViewAsType(source, R.id.user_my_wifi_arrow, "field 'userMyWifiArrow'", ImageView.class);
        target.userMyAddressArrow = Utils.findRequiredViewAsType(source, R.id.user_my_address_arrow, "field 'userMyAddressArrow'", ImageView.class);
        target.userMyCollectArrow = Utils.findRequiredViewAsType(source, R.id.user_my_collect_arrow, "field 'userMyCollectArrow'", ImageView.class);
        target.userMyPointShopArrow = Utils.findRequiredViewAsType(source, R.id.user_my_point_shop_arrow, "field 'userMyPointShopArrow'", ImageView.class);
        target.userMyPushIv = Utils.findRequiredViewAsType(source, R.id.user_my_push_iv, "field 'userMyPushIv'", ImageView.class);
        // The view with id user_my_push_rl is cast to ImageView, and its taps go to
        // userMyMessageClick.
        view = Utils.findRequiredView(source, R.id.user_my_push_rl, "field 'user_my_push_rl' and method 'userMyMessageClick'");
        target.user_my_push_rl = Utils.castView(view, R.id.user_my_push_rl, "field 'user_my_push_rl'", ImageView.class);
        viewUserMyPushRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyMessageClick();
            }
        });
        // The merchant, wifi, access control and address rows follow the same pattern, each with
        // its own handler.
        view = Utils.findRequiredView(source, R.id.user_my_merchant_rl, "field 'userMyMerchantRl' and method 'userMyMerchantRlClick'");
        target.userMyMerchantRl = Utils.castView(view, R.id.user_my_merchant_rl, "field 'userMyMerchantRl'", RelativeLayout.class);
        viewUserMyMerchantRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyMerchantRlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_wifi_rl, "field 'userMyWifiRl' and method 'userMyWifiRlClick'");
        target.userMyWifiRl = Utils.castView(view, R.id.user_my_wifi_rl, "field 'userMyWifiRl'", RelativeLayout.class);
        viewUserMyWifiRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyWifiRlClick();
            }
        });
        // The access control field keeps the underscore name user_wit_access_control, as the
        // fragment declares it, and its taps call accessControlClick.
        view = Utils.findRequiredView(source, R.id.user_wit_access_control, "field 'user_wit_access_control' and method 'accessControlClick'");
        target.user_wit_access_control = Utils.castView(view, R.id.user_wit_access_control, "field 'user_wit_access_control'", RelativeLayout.class);
        viewUserWitAccessControl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accessControlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_address_rl, "field 'userMyAddressRl' and method 'addressClick'");
        target.userMyAddressRl = Utils.castView(view, R.id.user_my_address_rl, "field 'userMyAddressRl'", RelativeLayout.class);
        viewUserMyAddressRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addressClick();
            }
        });
        // The collect and point shop rows are stored without listeners; a click for
        // user_jump_collect is bound separately at the end.
        target.userMyCollectRl = Utils.findRequiredViewAsType(source, R.id.user_my_collect_rl, "field 'userMyCollectRl'", RelativeLayout.class);
        target.userMyPointShopRl = Utils.findRequiredViewAsType(source, R.id.user_my_point_shop_rl, "field 'userMyPointShopRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.user_my_service_rl, "field 'userMyServiceRl' and method 'userMyServiceRlClick'");
        target.userMyServiceRl = Utils.castView(view, R.id.user_my_service_rl, "field 'userMyServiceRl'", RelativeLayout.class);
        viewUserMyServiceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyServiceRlClick();
            }
        });
        // The refresh container is found by id smartRefreshLayout and typed as the
        // SmartRefreshLayout class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.userMyMoney = Utils.findRequiredViewAsType(source, R.id.user_my_money, "field 'userMyMoney'", TextView.class);
        // The field user_my_note is filled from id user_my_title. The view with id user_my_note is
        // a different one, looked up further down only for userMyNoteClick.
        target.user_my_note = Utils.findRequiredViewAsType(source, R.id.user_my_title, "field 'user_my_note'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_my_banner_rl, "field 'userMyBannerRl' and method 'toBannerLoginClick'");
        target.userMyBannerRl = Utils.castView(view, R.id.user_my_banner_rl, "field 'userMyBannerRl'", RelativeLayout.class);
        viewUserMyBannerRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBannerLoginClick();
            }
        });
        // The coupon entry must be a LinearLayout in the layout, since castView checks the type
        // before the field is set.
        view = Utils.findRequiredView(source, R.id.user_my_coupon_rl, "field 'userMyCouponRl' and method 'couponClick'");
        target.userMyCouponRl = Utils.castView(view, R.id.user_my_coupon_rl, "field 'userMyCouponRl'", LinearLayout.class);
        viewUserMyCouponRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.couponClick();
            }
        });
        // The opened push-hand panel calls userPushHandClick and the apply button calls
        // userPushHandApplyClick; the reward text between them and the container bound after them
        // are display-only.
        view = Utils.findRequiredView(source, R.id.open_push_hand_layout, "field 'open_push_hand_layout' and method 'userPushHandClick'");
        target.open_push_hand_layout = Utils.castView(view, R.id.open_push_hand_layout, "field 'open_push_hand_layout'", RelativeLayout.class);
        viewOpenPushHandLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userPushHandClick();
            }
        });
        target.open_push_hand_reward = Utils.findRequiredViewAsType(source, R.id.open_push_hand_reward, "field 'open_push_hand_reward'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_push_hand_btn, "field 'apply_push_hand_btn' and method 'userPushHandApplyClick'");
        target.apply_push_hand_btn = Utils.castView(view, R.id.apply_push_hand_btn, "field 'apply_push_hand_btn'", ImageView.class);
        viewApplyPushHandBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userPushHandApplyClick();
            }
        });
        target.user_push_hand_layout = Utils.findRequiredViewAsType(source, R.id.user_push_hand_layout, "field 'user_push_hand_layout'", FrameLayout.class);
        // From here on, views are bound only for a click. No fragment field receives them, the
        // description names just the method, and the private field is the only reference this
        // class keeps for unbind.
        view = Utils.findRequiredView(source, R.id.user_my_my_card_rl, "method 'cardAmountClick'");
        viewUserMyMyCardRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardAmountClick();
            }
        });
        // The card row bound just above and this card row are different ids, user_my_my_card_rl
        // and user_my_card_rl, with the handlers cardAmountClick and myIdCardClick.
        view = Utils.findRequiredView(source, R.id.user_my_card_rl, "method 'myIdCardClick'");
        viewUserMyCardRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myIdCardClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_ce_rl, "method 'userMyCeRlClick'");
        viewUserMyCeRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyCeRlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_setting_rl, "method 'userMySettingClick'");
        viewUserMySettingRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMySettingClick();
            }
        });
        // The money row's click is bound here, while the money amount text is the userMyMoney
        // field set earlier.
        view = Utils.findRequiredView(source, R.id.user_my_money_ll, "method 'userMyMoneyLlClick'");
        viewUserMyMoneyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyMoneyLlClick();
            }
        });
        // Taps on this id reach userMyNoteClick, even though the fragment has no field for this
        // view.
        view = Utils.findRequiredView(source, R.id.user_my_note, "method 'userMyNoteClick'");
        viewUserMyNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyNoteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_my_points_ll, "method 'userMyPointsLlClick'");
        viewUserMyPointsLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userMyPointsLlClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_phone_fare_ll, "method 'userPhoneFareLlClick'");
        viewUserPhoneFareLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userPhoneFareLlClick();
            }
        });
        // The all-orders button and the user_assemble_all_order_btn view get their own handlers,
        // apart from the four status buttons near the top.
        view = Utils.findRequiredView(source, R.id.user_all_order_btn, "method 'userAllOrderClick'");
        viewUserAllOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAllOrderClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_assemble_all_order_btn, "method 'userAssembleAllOrderClick'");
        viewUserAssembleAllOrderBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userAssembleAllOrderClick();
            }
        });
        // The last lookup. If it fails, every earlier field and listener is already set, and no
        // binding exists to undo them.
        view = Utils.findRequiredView(source, R.id.user_jump_collect, "method 'userJumpCollectClick'");
        viewUserJumpCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.userJumpCollectClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and then nulled, so the rest of the method can still
        // reach the fragment while any later call fails the check below.
        MineFragment target = this.target;
        // A repeated unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old view tree while the
        // fragment object itself lives on.
        target.userMyRpIv = null;
        target.userMyRpArrow = null;
        target.userMyRpRl = null;
        target.userPaymentOrderBtn = null;
        target.userReceivingOrderBtn = null;
        target.userDeliverOrderBtn = null;
        target.userEvaluatedOrderBtn = null;
        target.userMyCardAmountTv = null;
        target.homeMineToolbar = null;
        target.userMyAvatar = null;
        target.userMyName = null;
        target.userMyPhone = null;
        target.userMyBindPhoneArrowIv = null;
        target.userMyInfoLl = null;
        target.userMyLoginLl = null;
        target.userMyCouponTips = null;
        target.userMyPoints = null;
        target.userMyPointShareArrow = null;
        target.userMyServiceIv = null;
        target.userMyMerchantIv = null;
        target.userMyTaskIv = null;
        target.userMyTaskRl = null;
        target.userMyWifiIv = null;
        target.userMyAddressIv = null;
        target.userMyCollectIv = null;
        target.userMyExpress = null;
        target.userMySignLl = null;
        target.userMySignText = null;
        target.userMySignImg = null;
        target.userMyPushPoint = null;
        target.userMyShareIv = null;
        target.userMyPointShopIv = null;
        target.userMyShareRl = null;
        target.userMyTaskArrow = null;
        target.userMyWifiArrow = null;
        target.userMyAddressArrow = null;
        target.userMyCollectArrow = null;
        target.userMyPointShopArrow = null;
        target.userMyPushIv = null;
        // Fields with underscore names are cleared under the same names the constructor used, so
        // renaming one in the fragment means changing both places.
        target.user_my_push_rl = null;
        target.userMyMerchantRl = null;
        target.userMyWifiRl = null;
        target.user_wit_access_control = null;
        target.userMyAddressRl = null;
        target.userMyCollectRl = null;
        target.userMyPointShopRl = null;
        target.userMyServiceRl = null;
        target.refreshLayout = null;
        target.userMyMoney = null;
        target.user_my_note = null;
        target.userMyBannerRl = null;
        target.userMyCouponRl = null;
        target.open_push_hand_layout = null;
        target.open_push_hand_reward = null;
        target.apply_push_hand_btn = null;
        // The push-hand container is the last fragment field; what follows deals only with this
        // class's own view fields.
        target.user_push_hand_layout = null;

        // Each listener captured target, so a view that kept its listener would keep the fragment
        // reachable and could still call its handlers after unbind. Each listener is therefore
        // removed before the field holding its view is dropped.
        viewUserMyCouponRl.setOnClickListener(null);
        viewUserMyCouponRl = null;
        // The card-amount row has no fragment field, so this private field is the only way to
        // reach its listener.
        viewUserMyMyCardRl.setOnClickListener(null);
        viewUserMyMyCardRl = null;
        viewUserMyLoginLl.setOnClickListener(null);
        viewUserMyLoginLl = null;
        viewUserMyBannerRl.setOnClickListener(null);
        viewUserMyBannerRl = null;
        viewUserMyAddressRl.setOnClickListener(null);
        viewUserMyAddressRl = null;
        // The same holds for the card row with id user_my_card_rl, which was bound only for
        // myIdCardClick.
        viewUserMyCardRl.setOnClickListener(null);
        viewUserMyCardRl = null;
        viewUserWitAccessControl.setOnClickListener(null);
        viewUserWitAccessControl = null;
        viewUserMyCeRl.setOnClickListener(null);
        viewUserMyCeRl = null;
        viewUserMyServiceRl.setOnClickListener(null);
        viewUserMyServiceRl = null;
        viewUserMySettingRl.setOnClickListener(null);
        viewUserMySettingRl = null;
        viewUserMyMerchantRl.setOnClickListener(null);
        viewUserMyMerchantRl = null;
        viewUserMyInfoLl.setOnClickListener(null);
        viewUserMyInfoLl = null;
        viewApplyPushHandBtn.setOnClickListener(null);
        viewApplyPushHandBtn = null;
        viewOpenPushHandLayout.setOnClickListener(null);
        viewOpenPushHandLayout = null;
        viewUserMySignLl.setOnClickListener(null);
        viewUserMySignLl = null;
        // The money, note, points and phone fare rows were bound for clicks only, so these fields
        // are their only handles here.
        viewUserMyMoneyLl.setOnClickListener(null);
        viewUserMyMoneyLl = null;
        // The note view cleared here is the one with id user_my_note, not the view held by the
        // fragment's user_my_note field, which was cleared above.
        viewUserMyNote.setOnClickListener(null);
        viewUserMyNote = null;
        viewUserMyPointsLl.setOnClickListener(null);
        viewUserMyPointsLl = null;
        viewUserPhoneFareLl.setOnClickListener(null);
        viewUserPhoneFareLl = null;
        // The order of these pairs does not matter: each pair detaches one listener and drops one
        // reference, independent of the rest.
        viewUserMyRpRl.setOnClickListener(null);
        viewUserMyRpRl = null;
        viewUserMyAvatar.setOnClickListener(null);
        viewUserMyAvatar = null;
        viewUserMyWifiRl.setOnClickListener(null);
        viewUserMyWifiRl = null;
        viewUserMyShareRl.setOnClickListener(null);
        viewUserMyShareRl = null;
        viewUserMyExpress.setOnClickListener(null);
        viewUserMyExpress = null;
        // The all-orders view is a click-only entry, like user_assemble_all_order_btn and
        // user_jump_collect further on.
        viewUserAllOrderBtn.setOnClickListener(null);
        viewUserAllOrderBtn = null;
        viewUserPaymentOrderBtn.setOnClickListener(null);
        viewUserPaymentOrderBtn = null;
        viewUserDeliverOrderBtn.setOnClickListener(null);
        viewUserDeliverOrderBtn = null;
        viewUserReceivingOrderBtn.setOnClickListener(null);
        viewUserReceivingOrderBtn = null;
        viewUserEvaluatedOrderBtn.setOnClickListener(null);
        viewUserEvaluatedOrderBtn = null;
        viewUserAssembleAllOrderBtn.setOnClickListener(null);
        viewUserAssembleAllOrderBtn = null;
        viewUserJumpCollect.setOnClickListener(null);
        viewUserJumpCollect = null;
        // The push row is cleared last; after this, every private view field is null and the
        // binding holds neither views nor the fragment.
        viewUserMyPushRl.setOnClickListener(null);
        viewUserMyPushRl = null;
    }
}
