/*
 * Drives the personal-center screen. On each refresh it reads the stored login flag. When logged
 * in, it starts a batch of independent background tasks, and each task's callback fills one part
 * of the view: profile, sign-in state, order badges, note count, points, card pack, card balance,
 * coupons and push-hand status. When logged out, every widget goes back to its logged-out default.
 * Fields such as userInfo, weChatUserInfo, nickName, specialCouponBean and baseCustomServiceInfo
 * are written by those callbacks and read later by other callbacks and click handlers, so what
 * they hold depends on which responses have already arrived. Most click handlers open a page only
 * after the login check passes, and a login event from the bus resets the view.
 */
package com.jz.community.modulemine.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.jz.community.basecomm.base.BaseMvpFragment;
import com.jz.community.basecomm.base.BaseX5WebActivity;
import com.jz.community.basecomm.bean.NoteCount;
import com.jz.community.basecomm.bean.PushHand;
import com.jz.community.basecomm.bean.UserInfo;
import com.jz.community.basecomm.bean.WeChatUserInfo;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.bean.customServiceInfo.BaseCustomServiceInfo;
import com.jz.community.basecomm.bean.uploadInfo.UploadInfo;
import com.jz.community.basecomm.net.retrofit.ApiUtils;
import com.jz.community.basecomm.net.retrofit.HttpRxObservable;
import com.jz.community.basecomm.net.retrofit.RxLoadingWrapper;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.GetCustomServiceTask;
import com.jz.community.basecomm.task.GetLoginWeChatUserTask;
import com.jz.community.basecomm.task.GetNoteMineCountTask;
import com.jz.community.basecomm.task.GetPushHandTask;
import com.jz.community.basecomm.task.GetUserInfoTask;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.BaseUserUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.RegexUtils;
import com.jz.community.basecomm.utils.RxDataTool;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.customServerUrl.CustomServerUtils;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.R2;
import com.jz.community.modulemine.bean.CouponNumInfo;
import com.jz.community.modulemine.bean.OrderNumInfo;
import com.jz.community.modulemine.bean.ShareBean;
import com.jz.community.modulemine.bean.SignDataBean;
import com.jz.community.modulemine.information.bean.SpecialCouponBean;
import com.jz.community.modulemine.information.task.AddUserAvatarTask;
import com.jz.community.modulemine.information.task.GetSaveWeChatTask;
import com.jz.community.modulemine.information.task.SpecialCouponTask;
import com.jz.community.modulemine.information.task.UpdateUserAvatarTask;
import com.jz.community.modulemine.information.task.UpdateUserInfoTask;
import com.jz.community.modulemine.information.ui.BindingPhoneActivity;
import com.jz.community.modulemine.information.ui.UserInfoActivity;
import com.jz.community.modulemine.information.view.SpecialCouponDialog;
import com.jz.community.modulemine.integral.task.GetCardBalanceTask;
import com.jz.community.modulemine.integral.task.GetIntegralBalanceTask;
import com.jz.community.modulemine.integral.ui.IntegralCenterActivity;
import com.jz.community.modulemine.message.ui.MessageActivity;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;
import com.jz.community.modulemine.myCard.info.MyCardInfo;
import com.jz.community.modulemine.myCard.task.GetMyCardListTask;
import com.jz.community.modulemine.myCard.ui.MyCardActivity;
import com.jz.community.modulemine.net.GetCouponNumTask;
import com.jz.community.modulemine.net.GetOrderNumTask;
import com.jz.community.modulemine.net.MineNetApi;
import com.jz.community.modulemine.packet.ui.activity.RedPacketActivity;
import com.jz.community.modulemine.presenter.MinePresenter;
import com.jz.community.modulemine.push_hand.activities.PushGiftPackageActivity;
import com.jz.community.modulemine.push_hand.activities.PushHandActivity;
import com.jz.community.modulemine.push_hand.bean.Reword;
import com.jz.community.modulemine.push_hand.task.GetPushHandRewardTask;
import com.jz.community.modulemine.rechargephone.ui.activity.PhoneFareActivity;
import com.jz.community.modulemine.ui.MineView;
import com.jz.community.modulemine.ui.activity.EnterMerchantActivity;
import com.jz.community.modulemine.ui.activity.SettingActivity;
import com.jz.community.modulemine.ui.activity.SignActivity;
import com.jz.community.modulemine.ui.signTask.SignTask;
import com.jz.community.modulemine.ui.view.NoticeOpenDialog;
import com.jz.community.modulemine.utils.NotificationsUtil;
import com.jz.community.modulemine.wifi.ui.MyWifiActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import q.rorbin.badgeview.QBadgeView;

/**
 * 个人中心
 */

@Route(path = "/moduleMine/home")
public class MineFragment extends BaseMvpFragment<MineView.View, MinePresenter>
        implements MineView.View, OnRefreshListener {

    //待付款 待发货 待收货 待评价 订单数量
    private OrderNumInfo orderNumInfo;
    /**
     * One badge per order-status button. All four are created in initView and bound to their
     * button each time the matching show*OrderTitleNum method receives a positive count.
     */
    private QBadgeView paymentQBadgeView;
    private QBadgeView receivingQBadgeView;
    private QBadgeView deliverQBadgeView;
    private QBadgeView evaluatedQBadgeView;

    //个人信息
    private UserInfo userInfo;
    //微信登陆后的信息
    private WeChatUserInfo weChatUserInfo;

    //开启通知
    private int isOpenNotice = 0;
    /**
     * Request code passed to the image selector in userMyAvatarClick; onActivityResult matches it
     * to upload the picked file as the new avatar.
     */
    private static final int IMAGE_PICKER = 100;
    /**
     * Display name written by getUserInfo and getWeChatUserInfoMsg and read by showUserInfo, which
     * shows the placeholder string resource when it is empty.
     */
    private String nickName = "";

    /**
     * Customer-service list from the last getCustomServerDataId response. It stays null until that
     * response arrives, and in that case userMyServiceRlClick requests it again instead of opening
     * the chat.
     */
    private BaseCustomServiceInfo baseCustomServiceInfo;

    /**
     * Fully opaque ARGB colors shared by all four order badges: background here, text on the next
     * line.
     */
    protected int mColorBackgroundBorder = 0xFFF2383B;
    protected int mColorBadgeText = 0xFFFFFFFF;

    /**
     * Kept so that onDestroy can pass the same observable back to RxBus.unregister under the same
     * event key used for registration.
     */
    private Observable<ToLoginEvent> toLoginRxBusObser;

    @BindView(R2.id.user_my_rp_iv)
    ImageView userMyRpIv;
    @BindView(R2.id.user_my_rp_arrow)
    ImageView userMyRpArrow;
    @BindView(R2.id.user_my_rp_rl)
    RelativeLayout userMyRpRl;
    //代付款订单
    @BindView(R2.id.user_payment_order_btn)
    LinearLayout userPaymentOrderBtn;
    //代收货订单
    @BindView(R2.id.user_receiving_order_btn)
    LinearLayout userReceivingOrderBtn;
    //代发货订单
    @BindView(R2.id.user_deliver_order_btn)
    LinearLayout userDeliverOrderBtn;
    //待评价订单
    @BindView(R2.id.user_evaluated_order_btn)
    LinearLayout userEvaluatedOrderBtn;

    /**
     * Shows the card balance formatted by getCardBalance, or "0" after an empty response or while
     * logged out.
     */
    @BindView(R2.id.user_my_my_card_amount_tv)
    TextView userMyCardAmountTv;


    @BindView(R2.id.home_mine_tool_bar)
    Toolbar homeMineToolbar;

    /**
     * Filled by setUserAvatar; tapping it opens the image selector whose result is uploaded as the
     * new avatar.
     */
    @BindView(R2.id.user_my_avatar)
    CircleImageView userMyAvatar;

    @BindView(R2.id.user_my_name)
    TextView userMyName;

    /**
     * Second profile line. showUserInfo puts its second argument here, or a bind-phone prompt when
     * that argument is empty.
     */
    @BindView(R2.id.user_my_phone)
    TextView userMyPhone;

    /**
     * Arrow beside the second profile line, shown only while the bind-phone prompt is displayed.
     */
    @BindView(R2.id.user_my_bind_phone_arrow_iv)
    ImageView userMyBindPhoneArrowIv;

    /**
     * Profile block, made visible only once a non-empty user record arrives and hidden again by
     * handleUserInfoHide.
     */
    @BindView(R2.id.user_my_info_ll)
    LinearLayout userMyInfoLl;

    /**
     * Login prompt: hidden at the start of a logged-in refresh and shown again by
     * handleUserInfoHide.
     */
    @BindView(R2.id.user_my_login_ll)
    LinearLayout userMyLoginLl;

    /**
     * Coupon total from getCouponNum.
     */
    @BindView(R2.id.user_my_coupon_tips)
    TextView userMyCouponTips;
    /**
     * Points balance from getIntegralData, or "0" when the balance field is missing.
     */
    @BindView(R2.id.user_my_points)
    TextView userMyPoints;

    @BindView(R2.id.user_my_point_share_arrow)
    ImageView userMyPointShareArrow;
    //跳到服务专区
    @BindView(R2.id.user_my_service_iv)
    ImageView userMyServiceIv;
    //跳到商家入驻
    @BindView(R2.id.user_my_merchant_iv)
    ImageView userMyMerchantIv;
    @BindView(R2.id.user_my_tasks_iv)
    ImageView userMyTaskIv;
    @BindView(R2.id.user_my_task_rl)
    RelativeLayout userMyTaskRl;
    //跳到绑定的WiFi设备
    @BindView(R2.id.user_my_wifi_iv)
    ImageView userMyWifiIv;
    @BindView(R2.id.user_my_address_iv)
    ImageView userMyAddressIv;
    @BindView(R2.id.user_my_collect_iv)
    ImageView userMyCollectIv;

    @BindView(R2.id.user_my_express)
    RelativeLayout userMyExpress;

    /**
     * Sign-in entry. getIsSign makes it visible only for status "0" or "1".
     */
    @BindView(R2.id.user_my_sign_ll)
    LinearLayout userMySignLl;
    @BindView(R2.id.user_my_sign_text)
    TextView userMySignText;

    @BindView(R2.id.user_my_sign_img)
    ImageView userMySignImg;

    /**
     * Unread-message dot toggled by showCount from the presenter's unread count.
     */
    @BindView(R2.id.user_my_push_point)
    ImageView userMyPushPoint;

    @BindView(R2.id.user_my_share_iv)
    ImageView userMyShareIv;
    @BindView(R2.id.user_my_point_shop_iv)
    ImageView userMyPointShopIv;

    @BindView(R2.id.user_my_share_rl)
    RelativeLayout userMyShareRl;

    @BindView(R2.id.user_my_task_arrow)
    ImageView userMyTaskArrow;
    @BindView(R2.id.user_my_wifi_arrow)
    ImageView userMyWifiArrow;
    @BindView(R2.id.user_my_address_arrow)
    ImageView userMyAddressArrow;
    @BindView(R2.id.user_my_collect_arrow)
    ImageView userMyCollectArrow;
    @BindView(R2.id.user_my_point_shop_arrow)
    ImageView userMyPointShopArrow;

    @BindView(R2.id.user_my_push_iv)
    ImageView userMyPushIv;
    /**
     * Click target for userMyMessageClick.
     */
    @BindView(R2.id.user_my_push_rl)
    ImageView user_my_push_rl;
    @BindView(R2.id.user_my_merchant_rl)
    RelativeLayout userMyMerchantRl;
    @BindView(R2.id.user_my_wifi_rl)
    RelativeLayout userMyWifiRl;
    @BindView(R2.id.user_wit_access_control)
    RelativeLayout user_wit_access_control;
    @BindView(R2.id.user_my_address_rl)
    RelativeLayout userMyAddressRl;
    @BindView(R2.id.user_my_collect_rl)
    RelativeLayout userMyCollectRl;
    @BindView(R2.id.user_my_point_shop_rl)
    RelativeLayout userMyPointShopRl;
    @BindView(R2.id.user_my_service_rl)
    RelativeLayout userMyServiceRl;
    /**
     * Pull-to-refresh container. The gesture is ended by the push-hand callbacks when logged in,
     * or directly in the logged-out branch of onRefresh.
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows how many cards the first page of the card-pack list holds.
     */
    @BindView(R2.id.user_my_money)
    TextView userMyMoney;


    /**
     * Note-count label bound to the title id. getUserNoteNum shows it only for a positive amount,
     * and it also acts as the entry to the note list.
     */
    @BindView(R2.id.user_my_title)
    TextView user_my_note;

    /**
     * Banner that opens the login page. onRefresh enables it only while logged out.
     */
    @BindView(R2.id.user_my_banner_rl)
    RelativeLayout userMyBannerRl;

    @BindView(R2.id.user_my_coupon_rl)
    LinearLayout userMyCouponRl;

    /**
     * Push-hand entry with reward amount. getPushHandData shows either this layout or
     * apply_push_hand_btn, never both.
     */
    @BindView(R2.id.open_push_hand_layout)
    RelativeLayout open_push_hand_layout;
    @BindView(R2.id.open_push_hand_reward)
    TextView open_push_hand_reward;
    /**
     * Apply button shown to users who are not push hands; a tap re-queries status with isSkip 1.
     */
    @BindView(R2.id.apply_push_hand_btn)
    ImageView apply_push_hand_btn;
    @BindView(R2.id.user_push_hand_layout)
    FrameLayout user_push_hand_layout;

    /**
     * Request code for BindingPhoneActivity. A RESULT_OK under this code triggers getCoupon(true),
     * which shows the coupon dialog.
     */
    public static final int BINDING_PHONE = 205;
    /**
     * Last coupon response from getCoupon. showUserInfo reads it to pick the bind-phone wording.
     */
    private SpecialCouponBean specialCouponBean;


    /**
     * Layout inflated by the base fragment; the bound views above must exist in it.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.module_mine_fragment_mine;
    }

    /**
     * Attaches the presenter and the pull listener and creates the four badge objects. No badge is
     * attached to a button here; attachment happens in the show*OrderTitleNum methods when a
     * positive count arrives.
     */
    @Override
    protected void initView() {
        // The presenter gets the view before any refresh, because onRefresh calls mPresenter
        // methods straight away in the logged-in branch.
        mPresenter.setPresenter(this);
        refreshLayout.setOnRefreshListener(this);

        //初始化订单角标
        paymentQBadgeView = new QBadgeView(getActivity());
        receivingQBadgeView = new QBadgeView(getActivity());
        deliverQBadgeView = new QBadgeView(getActivity());
        evaluatedQBadgeView = new QBadgeView(getActivity());

    }

    /**
     * Registers the bus subscription for login events; onDestroy removes it.
     */
    @Override
    protected void initDatas() {
        super.initDatas();
        registerLoginByRxBus();
    }

    /**
     * Each visible notification from the base class reloads every section through the private
     * onRefresh.
     */
    @Override
    protected void initVisible() {
        onRefresh();
    }

    /**
     * The pull gesture and the visibility callback share one reload path. The gesture ends later,
     * in a push-hand callback, unless the user is logged out.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onRefresh();

    }

    /**
     * 刷新数据
     */
    private void onRefresh() {
        // Applied before the login branch so both states share the same toolbar styling.
        setMineUserToolbar(R.color.user_toolbar_color);

        //判断用户登录成功，获取用户头像和昵称以及手机号码
        if (BaseSpUtils.getInstance().getIsLogin(getActivity())) {
            // Disabling the banner while logged in stops toBannerLoginClick from firing, since a
            // disabled view does not dispatch clicks.
            userMyBannerRl.setEnabled(false);
            SHelper.gone(userMyLoginLl);
            // The stored login type picks the profile source, as explained at handleLoginType.
            handleLoginType(BaseSpUtils.getInstance().getLoginType(getActivity()));
            // The sign-in state and every request below run in parallel with no ordering between
            // their callbacks.
            getIsSign();
            //获取未读消息数
            mPresenter.unreadCount("member");
            //获取分享有礼页面地址
            mPresenter.initSharegift();
            //获取优惠券数量数
            getCouponNum();
            // 判断是否弹出优惠券
            getCoupon(false);
            // 获取客服信息
            getCustomServerDataId();
            //查询用户订单数量状态
            getUserOrderNum();
            //查询我的笔记数量
            getUserNoteNum();
            //查询用户积分
            getIntegralData();
            //查询用户是否是推手
            getPushHandData(0);
            //查询我的卡包数据
            getMoneyDatas();
            //查询卡余额
            getCardBalance();
        } else {
            // Logged-out path: the banner again acts as a login entry, profile widgets reset, all
            // four badges are hidden by passing 0, and the pull gesture ends here because no task
            // callback will end it.
            userMyBannerRl.setEnabled(true);
            handleUserInfoHide();
            showUserIsLoginOrderNum(0);
            refreshLayout.finishRefresh();
            // handleUserInfoHide leaves the note label visible, so this hides it again for the
            // logged-out refresh.
            SHelper.gone(user_my_note);
        }
    }


    /**
     * On API 23 and later the color overload is used; below that the no-argument overload is used
     * and toolbarColor is ignored.
     */
    private void setMineUserToolbar(int toolbarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setImmersionBar(toolbarColor);
        } else {
            this.setImmersionBar();
        }
    }

    @SuppressLint("CheckResult")
    private void registerLoginByRxBus() {
        // The observable is keyed by the string "ToLoginEvent". The same key and instance are
        // passed to unregister in unregisterLoginByRxBus.
        toLoginRxBusObser = RxBus.getInstance().register("ToLoginEvent", ToLoginEvent.class);
        // Each event is forwarded to handleData. The error consumer is empty, so an error ends the
        // subscription without a crash.
        toLoginRxBusObser.subscribe((toLoginEvent) -> {
            handleData(toLoginEvent);
        }, (throwable) -> {
        });
    }

    /**
     * Only events that do not ask for password login reset the screen: the stored sign flag
     * becomes false, profile widgets return to defaults and all badges are hidden. Password-login
     * events change nothing here.
     */
    private void handleData(ToLoginEvent toLoginEvent) {
        if (!toLoginEvent.isToPwdLogin()) {
            //清空登录状态
            BaseSpUtils.getInstance().setIsSign(getActivity(), false);
            handleUserInfoHide();
            showUserIsLoginOrderNum(0);
        }
    }

    /**
     * Type 1 loads the user record directly. Type 2 loads the third-party profile first, and that
     * callback then loads the user record. Any other value loads no profile, so the profile
     * widgets keep their earlier content.
     */
    private void handleLoginType(int loginType) {
        //登录类型 1 手机登录 2 微信登录
        if (loginType == 1) {
            getUserInfo(true);
        } else if (loginType == 2) {
            getWeChatUserInfoMsg();
        }
    }


    /**
     * 注入P层
     */
    @Override
    protected MinePresenter createPresenter() {
        // The presenter is built with this view; initView later calls setPresenter on it as well.
        return new MinePresenter(this);
    }

    /**
     * 获取用户已登录订单数量接口
     */
    private void getUserOrderNum() {
        // Each badge updates only when its own field is present, so a missing field leaves that
        // badge as it was, and an empty response leaves all four unchanged. For example, waitPay 2
        // with waitSend 0 shows a "2" badge on payment and hides the deliver badge.
        GetOrderNumTask getOrderNumTask = new GetOrderNumTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                orderNumInfo = (OrderNumInfo) data;
                if (Preconditions.isNullOrEmpty(orderNumInfo)) {
                    return;
                }

                if (!Preconditions.isNullOrEmpty(orderNumInfo.getWaitPay())) {
                    showPaymentOrderTitleNum(orderNumInfo.getWaitPay());
                }

                if (!Preconditions.isNullOrEmpty(orderNumInfo.getWaitSend())) {
                    showDeliverOrderTitleNum(orderNumInfo.getWaitSend());
                }
                if (!Preconditions.isNullOrEmpty(orderNumInfo.getWaitReceive())) {
                    showReceivingOrderTitleNum(orderNumInfo.getWaitReceive());
                }
                if (!Preconditions.isNullOrEmpty(orderNumInfo.getWait_evaluat())) {
                    showEvaluatedOrderTitleNum(orderNumInfo.getWait_evaluat());
                }
            }
        });
        getOrderNumTask.execute();

    }


    /**
     * 我的笔记数量
     */
    private void getUserNoteNum() {
        // The amount string is parsed to a double only to test whether it is positive; the raw
        // string is what gets displayed. An amount of "5" shows "5", while "0" or an empty
        // response hides the label.
        GetNoteMineCountTask getOrderNumTask = new GetNoteMineCountTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                NoteCount noteCount = (NoteCount) data;
                if (Preconditions.isNullOrEmpty(noteCount)) {
                    SHelper.gone(user_my_note);
                } else {
                    if (ConverterUtils.toDouble(noteCount.getAmount()) > 0) {
                        SHelper.vis(user_my_note);
                        user_my_note.setText(noteCount.getAmount());
                    } else {
                        SHelper.gone(user_my_note);
                    }
                }
            }
        });
        getOrderNumTask.execute();

    }


    /**
     * 显示各状态订单数量角标
     */
    private void showUserIsLoginOrderNum(int num) {
        //代付款
        showPaymentOrderTitleNum(num);

        //代收货
        showReceivingOrderTitleNum(num);

        //待发货
        showDeliverOrderTitleNum(num);

        //待评价
        showEvaluatedOrderTitleNum(num);

    }

    /**
     * 用户登录
     */
    private void handleUserMsgState(boolean isPhoneLogin) {
        //如果手机用户登录成功
        if (isPhoneLogin) {
            // Phone login shows the stored icon if there is one; otherwise it passes an empty URL,
            // which setUserAvatar turns into the bundled default image. Precondition: userInfo is
            // already set by getUserInfo.
            if (!Preconditions.isNullOrEmpty(userInfo.getDefaultIcon())) {
                showUserInfo(userInfo.getDefaultIcon().getIcon(), userInfo.getUserName());
            } else {
                showUserInfo("", userInfo.getUserName());
            }
        } else {
            //微信登录：已有头像则直接显示，否则用微信头像添加头像
            if (!Preconditions.isNullOrEmpty(userInfo.getDefaultIcon())) {
                showUserInfo(userInfo.getDefaultIcon().getIcon(), userInfo.getUserName());
            } else {
                // Without a stored icon, the third-party head image URL is registered as the
                // avatar instead of being drawn now. That task's callback reloads the record as a
                // phone login, which then draws the icon without coming back here. weChatUserInfo
                // is set at this point because only its callback calls getUserInfo(false).
                addUserAvatarInfo(weChatUserInfo.getHeadimgurl());
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(boolean isPhoneLogin) {
        // The callback stores the record, reveals the profile block, takes nickName from the
        // record name or the placeholder, then renders through handleUserMsgState. An empty
        // response leaves the view and the previous userInfo reference untouched, even though the
        // field is reassigned first.
        GetUserInfoTask getUserInfoTask = new GetUserInfoTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                userInfo = (UserInfo) data;

                if (!Preconditions.isNullOrEmpty(userInfo)) {
                    SHelper.vis(userMyInfoLl);
                    if (!Preconditions.isNullOrEmpty(userInfo.getName())) {
                        nickName = userInfo.getName();

                    } else {
                        nickName = getString(R.string.no_user_nick_name);
                    }
                    handleUserMsgState(isPhoneLogin);
                }
            }
        });
        getUserInfoTask.execute();
    }

    /**
     * 获取微信用户的信息
     */
    private void getWeChatUserInfoMsg() {
        // On a non-empty profile, its nickname goes to the name label and to the server. The user
        // record is then loaded as a non-phone login and the profile is saved. getUserInfo's
        // callback runs later and replaces nickName with the record's name or the placeholder.
        GetLoginWeChatUserTask getLoginWeChatUserTask = new GetLoginWeChatUserTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                weChatUserInfo = (WeChatUserInfo) data;
                if (!Preconditions.isNullOrEmpty(weChatUserInfo)) {
                    nickName = weChatUserInfo.getNickname();
                    updateUserName(nickName);
                    getUserInfo(false);
                    saveWxChatInfo(weChatUserInfo);
                }
            }
        });
        getLoginWeChatUserTask.execute();
    }

    private void saveWxChatInfo(WeChatUserInfo weChatUserInfo) {
        // Sends the profile to the server only while the stored unionid value is not the string
        // "true"; the task's result is ignored.
        if (!BaseSpUtils.getInstance().getUnionid(getActivity()).equals("true")) {
            GetSaveWeChatTask getSaveWeChatTask = new GetSaveWeChatTask(getActivity(), new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object data) {

                }
            });
            // fastjson serializes the whole profile object into the single task argument.
            getSaveWeChatTask.execute(JSON.toJSONString(weChatUserInfo));
        }
    }

    /**
     * 查询我的卡包
     */
    private void getMoneyDatas() {
        // The label is made visible in every case. Its text is the size of the embedded content
        // list, so a list of three cards shows "3". A null response or a missing embedded part
        // shows "0".
        GetMyCardListTask getQrCodeListTask = new GetMyCardListTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                MyCardInfo myCardInfo = (MyCardInfo) data;
                SHelper.vis(userMyMoney);
                if (Preconditions.isNullOrEmpty(myCardInfo) || Preconditions.isNullOrEmpty(myCardInfo.get_embedded())) {
                    userMyMoney.setText("0");
                } else {
                    userMyMoney.setText("" + myCardInfo.get_embedded().getContent().size());

                }
            }
        });
        getQrCodeListTask.execute("1");
    }

    /**
     * 获取卡余额接口
     */
    private void getCardBalance() {
        // The amount string is parsed to a double and formatted by roundByGoodPrice. A null
        // response shows "0".
        GetCardBalanceTask task = new GetCardBalanceTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                MoneyInfoBean mRechargeBean = (MoneyInfoBean) data;
                if (Preconditions.isNullOrEmpty(mRechargeBean)) {
                    userMyCardAmountTv.setText("0");
                } else {
                    userMyCardAmountTv.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(mRechargeBean.getAmount())));
                }
            }
        });
        task.execute();
    }

    private void getIsSign() {
        // Only status "0" (shown as not signed) and "1" (shown as signed) reveal the entry and set
        // its label. Any other, empty or missing status leaves the entry in its earlier state.
        SignTask signTask = new SignTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                SignDataBean data1 = (SignDataBean) data;
                if (!Preconditions.isNullOrEmpty(data1) && !Preconditions.isNullOrEmpty(data1.getStatus()) && !RxDataTool.isNullString(data1.getStatus())) {
                    if (data1.getStatus().equals("0")) {
                        userMySignLl.setVisibility(View.VISIBLE);
                        userMySignText.setText("签到");
                    } else if (data1.getStatus().equals("1")) {
                        userMySignLl.setVisibility(View.VISIBLE);
                        userMySignText.setText("已签到");
                    }
                }
            }
        });
        signTask.execute();
    }

    /**
     * 上传用户头像
     */
    @SuppressLint("CheckResult")
    private void uploadUserAvatar(String successPath) {
        // The picked path becomes a multipart form part named "uploadIcon", carrying the file's
        // own name.
        File file = new File(successPath);
        RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("uploadIcon", file.getName(), requestBody);
        // The cast requires the host activity to be an RxFragmentActivity; the request is tied to
        // that activity through HttpRxObservable.
        Observable<UploadInfo> observable = HttpRxObservable.getObservable
                ((RxFragmentActivity) getActivity(),
                        ApiUtils.getApi(getActivity(),
                                MineNetApi.class).uploadImages(part));
        RxLoadingWrapper<UploadInfo> rxLoadingWrapper = new RxLoadingWrapper
                <>(getActivity(), false);
        // On success the first returned URL is drawn at once, then saved. With an existing icon,
        // that icon's id is updated with mode "1"; otherwise a new record is made with an empty id
        // and mode "2". userInfo must already be loaded, because the success branch reads it. An
        // empty data list or a thrown error only shows the failure toast.
        rxLoadingWrapper.execute(observable).subscribe((UploadInfo uploadInfo) -> {
            if (!Preconditions.isNullOrEmpty(uploadInfo) &&
                    !Preconditions.isNullOrEmpty(uploadInfo.getData())) {
                WpToast.l(getActivity(), "上传成功");
                setUserAvatar(uploadInfo.getData().get(0));
                if (!Preconditions.isNullOrEmpty(userInfo.getDefaultIcon())) {
                    updateUserAvatar(uploadInfo.getData().get(0), userInfo.getDefaultIcon().getId(), "1");
                } else {
                    updateUserAvatar(uploadInfo.getData().get(0), "", "2");
                }
            } else {
                WpToast.l(getActivity(), "上传失败");
            }
        }, (throwable) -> {
            WpToast.l(getActivity(), "上传失败");
        });
    }

    /**
     * 如果用户是首次微信登录调用此接口
     *
     * @param addHeadPath 头像路径
     */
    private void addUserAvatarInfo(String addHeadPath) {
        // Called for a third-party login with no stored icon. Once the avatar is added, the user
        // record is reloaded as a phone login so that handleUserMsgState draws the stored icon.
        AddUserAvatarTask addUserAvatarTask = new AddUserAvatarTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                getUserInfo(true);
            }
        });
        addUserAvatarTask.execute(addHeadPath);
    }

    /**
     * 修改头像路径
     *
     * @param iconUrl 头像路径
     * @param iconId  头像id
     */
    private void updateUserAvatar(String iconUrl, String iconId, String isUpdate) {
        // The picture is already displayed by uploadUserAvatar before this call, so the ignored
        // callback does not affect the view. iconId and isUpdate are passed to the task exactly as
        // uploadUserAvatar chose them.
        UpdateUserAvatarTask updateUserAvatarTask = new UpdateUserAvatarTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
            }
        });
        updateUserAvatarTask.execute(iconUrl, iconId, isUpdate);
    }

    private void updateUserName(String name) {
        // Sends the name with the argument "1"; the callback is empty, so the server result never
        // reaches the view.
        UpdateUserInfoTask updateUserInfoTask = new UpdateUserInfoTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
            }
        }, false);
        updateUserInfoTask.execute(name, "1");
    }

    /**
     * The name label shows nickName or the placeholder. An empty second argument shows the coupon
     * wording when specialCouponBean has content, otherwise the plain bind wording, plus the
     * arrow. A non-empty value is shown as is and the arrow is hidden. The avatar is drawn last in
     * both cases.
     */
    private void showUserInfo(String headImageUrl, String phone) {

        if (Preconditions.isNullOrEmpty(nickName)) {
            userMyName.setText(getString(R.string.no_user_nick_name));
        } else {
            userMyName.setText(nickName);
        }
        if (Preconditions.isNullOrEmpty(phone)) {
            // specialCouponBean comes from getCoupon(false), which runs in the same refresh with
            // no ordering against the user record. The wording therefore depends on which response
            // arrives first.
            if (!Preconditions.isNullOrEmpty(specialCouponBean) && !Preconditions.isNullOrEmpty(specialCouponBean.get_embedded().getContent())) {
                userMyPhone.setText("绑定手机领优惠券");
            } else {
                userMyPhone.setText("绑定手机");
            }
            SHelper.vis(userMyBindPhoneArrowIv);
            // BindingPhoneActivity opens only while the stored flag is false, and the flag is set
            // right after. The page therefore opens once, until something clears that flag.
            if (!BaseSpUtils.getInstance().getIsBindPhone(getActivity())) {
                //获取不到绑定手机号码就跳转到绑定手机号码界面
                startActivityForResult(new Intent(getActivity(), BindingPhoneActivity.class), BINDING_PHONE);
                //标识是否跳到绑定手机号界面
                BaseSpUtils.getInstance().setIsBindPhone(getActivity(), true);
            }
        } else {
            // A present value also marks the phone as bound, so the bind page is not opened later.
            BaseSpUtils.getInstance().setIsBindPhone(getActivity(), true);
            userMyPhone.setText(phone);
            SHelper.gone(userMyBindPhoneArrowIv);
        }
        setUserAvatar(headImageUrl);
    }

    //获取用户积分
    public void getIntegralData() {
        // An empty response returns early and leaves the label as it was. Otherwise the label is
        // shown. A present integral is formatted by roundByScale for display and stored raw in
        // shared preferences; a missing one shows "0".
        GetIntegralBalanceTask getIntegralBalanceTask = new GetIntegralBalanceTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                IntegralBalance mPointsBean = (IntegralBalance) data;
                if (Preconditions.isNullOrEmpty(mPointsBean)) {
                    return;
                } else {
                    SHelper.vis(userMyPoints);
                }
                if (!Preconditions.isNullOrEmpty(mPointsBean.getIntegral())) {
                    userMyPoints.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(mPointsBean.getIntegral())));
                    BaseSpUtils.getInstance().setIntegralNum(getActivity(), mPointsBean.getIntegral());
                } else {
                    userMyPoints.setText("0");
                }
            }
        });
        getIntegralBalanceTask.execute();

    }

    /**
     * 推客推手
     */
    private void getReword() {
        // Runs only for users who are push hands. It ends the pull gesture as successful and shows
        // the total bounty formatted as a price; an empty response leaves the amount unchanged.
        GetPushHandRewardTask getPushHandTask = new GetPushHandRewardTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                Reword pushHand = (Reword) data;
                refreshLayout.finishRefresh(true);
                if (!Preconditions.isNullOrEmpty(pushHand)) {
                    open_push_hand_reward.setText(CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(pushHand.getCountBounty())));
                }

            }
        });
        getPushHandTask.execute();
    }

    /**
     * 获取优惠券数量
     */
    private void getCouponNum() {

        // Shows the page's totalElements as text and reveals the label. A null response or missing
        // page info makes the label invisible instead.
        GetCouponNumTask getCouponNumTask = new GetCouponNumTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                CouponNumInfo couponNumInfo = (CouponNumInfo) data;
                if (!Preconditions.isNullOrEmpty(couponNumInfo) && !Preconditions.isNullOrEmpty(couponNumInfo.getPage())) {
                    userMyCouponTips.setText(couponNumInfo.getPage().getTotalElements() + "");
                    SHelper.vis(userMyCouponTips);
                } else {
                    SHelper.invis(userMyCouponTips);
                }
            }
        });
        getCouponNumTask.execute("0");
    }

    /**
     * 设置用户头像地址
     */
    private void setUserAvatar(String headImageUrl) {
        // A URL that is empty or fails RegexUtils.isCheckURL shows the bundled default icon. A
        // valid URL goes to the image loader. While the host activity is finishing, nothing
        // changes.
        if (!Preconditions.isNullOrEmpty(headImageUrl)) {
            boolean isValidActivity = getActivity().isFinishing();
            if (!isValidActivity) {
                if (RegexUtils.isCheckURL(headImageUrl)) {
                    BaseImageLoaderUtils.getInstance().loadDefaltImage(getActivity(), userMyAvatar, headImageUrl);
                } else {
                    userMyAvatar.setImageResource(R.mipmap.icon_user);
                }
            }
        } else {
            userMyAvatar.setImageResource(R.mipmap.icon_user);
        }
    }

    /**
     * 隐藏用户信息，恢复未登录状态
     */
    private void handleUserInfoHide() {
        // Returns every logged-in widget to its logged-out default: default avatar, zero texts,
        // hidden profile block and push-hand layout, visible login prompt and apply button.
        // user_my_note appears in both the gone and the vis call; the later vis wins, so it ends
        // visible with "0".
        userMyAvatar.setImageResource(R.mipmap.icon_user);
        SHelper.gone(userMyInfoLl, open_push_hand_layout, user_my_note);
        userMyMoney.setText("0");
        userMyCardAmountTv.setText("0");
        userMyCouponTips.setText("0");
        userMyPoints.setText("0");
        user_my_note.setText("0");
        SHelper.vis(userMyPoints, userMyCardAmountTv, userMyCouponTips, userMyPoints, user_my_note, userMyLoginLl, apply_push_hand_btn);
        // The sign label is reset to the not-signed text, but the sign entry's visibility is left
        // as it was.
        userMySignText.setText("签到");
    }

    /**
     * 开启通知栏提醒
     */
    private void openNoticeDialog() {
        // The layout is inflated without a parent, its listeners are attached, and it is set as
        // the dialog's content after show().
        NoticeOpenDialog dialog = new NoticeOpenDialog(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.module_mine_dialog_open_notice,
                null);
        LinearLayout noticeBackLl = (LinearLayout) dialogView.findViewById(R.id.notice_back);
        TextView noticeOpenBtn = (TextView) dialogView.findViewById(R.id.notice_btn);

        noticeBackLl.setOnClickListener((View v) -> {
            // Stores notice status 1 so that userMyMessageClick opens messages directly next time
            // instead of showing this dialog again.
            BaseSpUtils.getInstance().setNoticeStatus(getActivity(), 1);
            dialog.dismiss();
        });

        noticeOpenBtn.setOnClickListener(v -> {
            BaseSpUtils.getInstance().getNoticeStatus(getActivity());
            // API 26 and later open the app's notification settings with the standard package
            // extra. API 21 to 25 use the same action with the package and uid extras. Older
            // versions open the app details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName());
                startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getActivity().getPackageName());
                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
                startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            }
            dialog.dismiss();
        });
        dialog.show();
        dialog.setContentView(dialogView);
    }

    private void getCustomServerDataId() {
        // Only caches the list for userMyServiceRlClick; nothing on screen changes.
        GetCustomServiceTask getCustomServiceTask = new GetCustomServiceTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                baseCustomServiceInfo = (BaseCustomServiceInfo) data;
            }
        });
        getCustomServiceTask.execute();
    }

    @OnClick(R2.id.user_my_coupon_rl)
    public void couponClick() {
        // The gated handlers here run their action only when showIsLoginDialog returns true.
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/coupon");
        }
    }

    @OnClick(R2.id.user_my_my_card_rl)
    public void cardAmountClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), MyCardActivity.class));
        }
    }


    @OnClick(R2.id.user_my_login_ll)
    public void toLoginClick() {
        // No login check here, since this entry is only shown while logged out.
        RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
    }


    @OnClick(R2.id.user_my_banner_rl)
    public void toBannerLoginClick() {
        // Reachable only while the banner is enabled, which onRefresh allows only in the
        // logged-out branch.
        RouterCommonUtils.startNoParameterActivity("/moduleAuthorization/login");
    }

    /**
     * 地址管理跳转事件
     */
    @OnClick(R2.id.user_my_address_rl)
    public void addressClick() {

        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // Opens the address list with addressFrom 0 and sendType 1 passed as int extras.
            ARouter.getInstance().build("/moduleShopping/addressList")
                    .withInt("addressFrom", 0)
                    .withInt("sendType", 1)
                    .navigation();
        }
    }

    /**
     * 身份证跳转事件
     */
    @OnClick(R2.id.user_my_card_rl)
    public void myIdCardClick() {

        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/CardList");
        }
    }


    /**
     * 智慧门禁
     */

    @OnClick(R2.id.user_wit_access_control)
    public void accessControlClick() {
        // Opens the in-app web page with the current access token, read at click time, appended to
        // the query string.
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), BaseX5WebActivity.class)
                    .putExtra("url", "https://h5.app.example/sqr/entrance?token=" + BaseSpUtils.getInstance().getAccess_token(getActivity()))
                    .putExtra("title", "智慧门禁"));
        }
    }

    /**
     * 人金融跳转事件
     */
    @OnClick(R2.id.user_my_ce_rl)
    public void userMyCeRlClick() {

        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // Opens a fixed external page in the in-app web activity under the given title.
            startActivity(new Intent(getActivity(), BaseX5WebActivity.class)
                    .putExtra("url", "https://www.mszxyh.com/wapserver/outer/index.html?ChannelId=YOUR_CHANNEL_ID&seq=YOUR_SEQ&Page=ryb")
                    .putExtra("title", "社区人金融服务"));
        }
    }


    /**
     * 客服专区跳转
     */
    @OnClick(R2.id.user_my_service_rl)
    public void userMyServiceRlClick() {
        // When the stored custom-service flag is set, chat opens with an empty id. Otherwise the
        // first id from the cached list is used. If the list has not arrived yet, this tap only
        // requests it, and a later tap opens the chat.
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            if (BaseSpUtils.getInstance().getIsCustomServiceState(getActivity())) {
                CustomServerUtils.startCustomServerActivity(getActivity(), "", 0, "", "");
            } else {
                if (!Preconditions.isNullOrEmpty(baseCustomServiceInfo) && !Preconditions.isNullOrEmpty(baseCustomServiceInfo.get_embedded()) &&
                        !Preconditions.isNullOrEmpty(baseCustomServiceInfo.get_embedded().getContent())) {
                    CustomServerUtils.startCustomServerActivity(getActivity(), baseCustomServiceInfo.get_embedded().getContent().get(0).getId(), 0, "",
                            "");
                } else {
                    getCustomServerDataId();
                }
            }
        }
    }

    /**
     * 设置页面跳转事件
     */
    @OnClick(R2.id.user_my_setting_rl)
    public void userMySettingClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        }
    }

    @OnClick(R2.id.user_my_merchant_rl)
    public void userMyMerchantRlClick() {
        // The merchant entry opens without a login check.
        startActivity(new Intent(getActivity(), EnterMerchantActivity.class));
    }

    /**
     * 个人信息展示跳转事件
     */
    @OnClick(R2.id.user_my_info_ll)
    public void userMyInfoLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
        }
    }

    /**
     * 申请成为推手
     */
    @OnClick(R2.id.apply_push_hand_btn)
    public void userPushHandApplyClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // While a push-hand request is in flight, the flag is false and a tap only shows a
            // loading toast. Otherwise status is re-queried with isSkip 1, which opens the gift
            // package page if the user is not a push hand.
            if (isPushHandClick) {
                getPushHandData(1);
            } else {
                WpToast.l(getActivity(), getString(R.string.push_hand_loading));
            }
        }
    }

    /**
     * 推手入口
     */
    @OnClick(R2.id.open_push_hand_layout)
    public void userPushHandClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // Re-queries with isSkip 2, which opens the push-hand page only when the response
            // confirms the user is one.
            if (isPushHandClick) {
                getPushHandData(2);
            } else {
                WpToast.l(getActivity(), getString(R.string.push_hand_loading));
            }
        }
    }

    /**
     * 签到
     */
    @OnClick(R2.id.user_my_sign_ll)
    public void userMySignLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), SignActivity.class));
        }

    }

    /**
     * 我的卡包页面跳转事件
     */
    @OnClick(R2.id.user_my_money_ll)
    public void userMyMoneyLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), MyCardActivity.class));
        }

    }

    /**
     * 我的笔记
     */
    @OnClick(R2.id.user_my_note)
    public void userMyNoteClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShow/NoteMineActivity");
        }
    }


    /**
     * 积分中心
     */
    @OnClick(R2.id.user_my_points_ll)
    public void userMyPointsLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), IntegralCenterActivity.class));
        }

    }

    /**
     * 话费中心
     */
    @OnClick(R2.id.user_phone_fare_ll)
    public void userPhoneFareLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), PhoneFareActivity.class));
        }
    }

    /**
     * 我的红包等跳转
     */
    @OnClick(R2.id.user_my_rp_rl)
    public void userMyRpLlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getContext(), RedPacketActivity.class));
        }
    }

    /**
     * 头像点击，选择图片上传头像
     */
    @OnClick(R2.id.user_my_avatar)
    public void userMyAvatarClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // Single-image selection with camera and preview enabled; the result comes back
            // through onActivityResult under IMAGE_PICKER.
            ImageSelector.builder().useCamera(true).setSingle(true).setViewImage(true)
                    .start(this, IMAGE_PICKER);
        }
    }

    /**
     * wifi跳转事件
     */
    @OnClick(R2.id.user_my_wifi_rl)
    public void userMyWifiRlClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            startActivity(new Intent(getActivity(), MyWifiActivity.class));
        }
    }


    @OnClick(R2.id.user_my_share_rl)
    public void shareGifClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // Opens the share page only after the presenter has reported success; until then, or
            // after a failure, the tap does nothing.
            if (canShareGift == 1) {
                startActivity(new Intent(getActivity(), BaseX5WebActivity.class)
                        .putExtra("url", shareGiftUrl)
                        .putExtra("title", "分享有礼"));
            }
        }
    }

    /**
     * 快递跳转事件
     */
    @OnClick(R2.id.user_my_express)
    public void userMyExpressClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleExpress/express");
        }
    }

    /**
     * 全部订单跳转事件
     */
    @OnClick(R2.id.user_all_order_btn)
    public void userAllOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/orderList");
        }
    }

    /**
     * 待付款订单跳转事件
     */
    @OnClick(R2.id.user_payment_order_btn)
    public void userPaymentOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/orderPayment");
        }
    }

    /**
     * 待发货订单跳转事件
     */
    @OnClick(R2.id.user_deliver_order_btn)
    public void userDeliverOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/orderDeliver");
        }
    }

    /**
     * 待收货订单跳转事件
     */
    @OnClick(R2.id.user_receiving_order_btn)
    public void userReceivingOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moduleShopping/orderReceiving");
        }
    }

    /**
     * 评价跳转事件
     */
    @OnClick(R2.id.user_evaluated_order_btn)
    public void userEvaluatedOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            RouterCommonUtils.startNoParameterActivity("/moudel_shopping_evaluate/center");
        }
    }

    /**
     * 拼团订单跳转事件
     */
    @OnClick(R2.id.user_assemble_all_order_btn)
    public void userAssembleAllOrderClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // The order list URL carries the access token read at click time and type 0, and is
            // passed with a title to the routed page.
            String url = "https://h5.app.example/fcb/orders/orders?token=" +
                    BaseSpUtils.getInstance().getAccess_token(getActivity()) + "&type=" + 0;
            ARouter.getInstance().build("/moduleShopping/orderAssemble")
                    .withString("url", url)
                    .withString("title", "订单列表")
                    .navigation();
        }
    }


    /**
     * 关注店铺跳转事件
     */
    @OnClick(R2.id.user_jump_collect)
    public void userJumpCollectClick() {
        if (BaseUserUtils.showIsLoginDialog(getActivity())) {

            ARouter.getInstance().build("/moduleShopping/CollectShopAndCommodityActivity")
                    .navigation();
        }
    }

    /**
     * 消息页面点击事件
     */
    @OnClick(R2.id.user_my_push_rl)
    public void userMyMessageClick() {
        // The notice status is read before the login check, so it reflects any choice made in the
        // open-notice dialog.
        isOpenNotice = BaseSpUtils.getInstance().getNoticeStatus(getActivity());

        if (BaseUserUtils.showIsLoginDialog(getActivity())) {
            // On API 19 and later, NotificationManagerCompat decides; older versions use
            // NotificationsUtil. Enabled notifications open messages. When disabled, status 0
            // shows the open-notice dialog and any other status, such as the 1 stored by its back
            // button, opens messages anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    if (isOpenNotice == 0) {
                        openNoticeDialog();
                    } else {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    }
                }
            } else {
                boolean enable = NotificationsUtil.isNotificationEnabled();
                if (enable) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                } else {
                    if (isOpenNotice == 0) {
                        openNoticeDialog();
                    } else {
                        startActivity(new Intent(getActivity(), MessageActivity.class));
                    }
                }
            }
        }
    }

    /**
     * A positive count binds the badge to the top-end corner of its button and sets style and
     * number in one chain. A count of 0 or less hides it through hide(false), without animation.
     */
    private void showPaymentOrderTitleNum(int count) {
        if (!Preconditions.isNullOrEmpty(count) && count > 0) {
            // setExactMode(false) lets the badge library shorten large counts instead of printing
            // every digit.
            paymentQBadgeView.bindTarget(userPaymentOrderBtn).setBadgeBackgroundColor(mColorBackgroundBorder)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(10, true).setBadgePadding(3, true).setBadgeTextColor(mColorBadgeText)
                    .setShowShadow(false).setExactMode(false).setBadgeNumber(count);
        } else {
            paymentQBadgeView.hide(false);
        }
    }

    /**
     * Same pattern as the payment badge, applied to the awaiting-shipment button.
     */
    private void showDeliverOrderTitleNum(int count) {
        if (!Preconditions.isNullOrEmpty(count) && count > 0) {
            deliverQBadgeView.bindTarget(userDeliverOrderBtn).setBadgeBackgroundColor(mColorBackgroundBorder)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(10, true).setBadgePadding(3, true).setBadgeTextColor(mColorBadgeText)
                    .setShowShadow(false).setExactMode(false).setBadgeNumber(count);
        } else {
            deliverQBadgeView.hide(false);
        }
    }

    /**
     * Same pattern as the payment badge, applied to the awaiting-receipt button.
     */
    private void showReceivingOrderTitleNum(int count) {
        if (!Preconditions.isNullOrEmpty(count) && count > 0) {
            receivingQBadgeView.bindTarget(userReceivingOrderBtn).setBadgeBackgroundColor(mColorBackgroundBorder)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(10, true).setBadgePadding(3, true).setBadgeTextColor(mColorBadgeText)
                    .setShowShadow(false).setExactMode(false).setBadgeNumber(count);
        } else {
            receivingQBadgeView.hide(false);
        }
    }

    /**
     * Same pattern as the payment badge, applied to the awaiting-review button.
     */
    private void showEvaluatedOrderTitleNum(int count) {
        if (!Preconditions.isNullOrEmpty(count) && count > 0) {
            evaluatedQBadgeView.bindTarget(userEvaluatedOrderBtn).setBadgeBackgroundColor(mColorBackgroundBorder)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeTextSize(10, true).setBadgePadding(3, true).setBadgeTextColor(mColorBadgeText)
                    .setShowShadow(false).setExactMode(false).setBadgeNumber(count);
        } else {
            evaluatedQBadgeView.hide(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is handled whenever data is present, whatever the result code. The first
        // path in "select_result" is uploaded, so the list must not be empty. A bind-phone result
        // shows the coupon dialog only on RESULT_OK.
        if (data != null && requestCode == IMAGE_PICKER) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            uploadUserAvatar(images.get(0));
        } else if (BINDING_PHONE == requestCode && resultCode == Activity.RESULT_OK) {
            getCoupon(true);
        }
    }

    /**
     * 获取优惠券
     */
    private void getCoupon(final boolean sowDialog) {
        // The response is always stored in specialCouponBean, which showUserInfo reads. The dialog
        // appears only when sowDialog is true, which happens only after a successful phone
        // binding. An empty response clears nothing else and shows nothing.
        SpecialCouponTask specialCouponTask = new SpecialCouponTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                specialCouponBean = (SpecialCouponBean) data;
                if (Preconditions.isNullOrEmpty(specialCouponBean)) {
                    return;
                }
                if (sowDialog) {
                    SpecialCouponDialog specialCouponDialog = new SpecialCouponDialog(getActivity());
                    specialCouponDialog.setData(specialCouponBean);
                    specialCouponDialog.show();
                }
            }
        });
        specialCouponTask.execute();
    }

    /**
     * Presenter errors are not shown to the user.
     */
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showCount(Integer count) {
        // Any positive unread count shows the dot; zero or less removes it from the layout.
        if (count > 0) {
            userMyPushPoint.setVisibility(View.VISIBLE);
        } else {
            userMyPushPoint.setVisibility(View.GONE);
        }
    }


    /**
     * Share state set by the presenter callbacks: 1 after a successful lookup, 0 before or after a
     * failure. shareGiftUrl keeps the last URL received.
     */
    private int canShareGift = 0;
    private String shareGiftUrl = "";


    @Override
    public void shareGiftSuccess(ShareBean shareBean) {
        // Enables the share entry and stores the page URL the presenter returned.
        canShareGift = 1;
        shareGiftUrl = shareBean.getData();
    }

    @Override
    public void shareGiftFail(String msg) {
        // Only the flag is cleared; the old URL stays but cannot be opened while the flag is 0.
        canShareGift = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, using the same key and observable as
        // registerLoginByRxBus.
        unregisterLoginByRxBus();
    }

    private void unregisterLoginByRxBus() {
        RxBus.getInstance().unregister("ToLoginEvent", toLoginRxBusObser);
    }

    /**
     * False while getPushHandData waits for a response; the two push-hand click handlers check it
     * to avoid overlapping requests.
     */
    private boolean isPushHandClick = true;

    /**
     * 推手
     */
    private void getPushHandData(int isSkip) {
        // isSkip 0 only refreshes the layouts, 1 opens the gift package page for a non-push-hand
        // user, and 2 opens the push-hand page for a push hand. The flag is cleared now and set
        // back to true at the end of the callback.
        isPushHandClick = false;
        GetPushHandTask getPushHandTask = new GetPushHandTask(getActivity(), new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object data) {
                // Ends the pull gesture for the refresh that started this request.
                refreshLayout.finishRefresh();
                PushHand pushHand = (PushHand) data;
                if (!Preconditions.isNullOrEmpty(pushHand)) {
                    // A non-empty id marks a push hand: the reward layout shows, the apply button
                    // hides and the reward amount is loaded. A missing id or an empty response
                    // shows the apply button instead.
                    if (!Preconditions.isNullOrEmpty(pushHand.getId())) {
                        SHelper.vis(open_push_hand_layout);
                        SHelper.gone(apply_push_hand_btn);
                        getReword();
                        if (isSkip == 2) {
                            startActivity(new Intent(getActivity(), PushHandActivity.class));
                        }
                    } else {
                        SHelper.gone(open_push_hand_layout);
                        SHelper.vis(apply_push_hand_btn);
                        if (isSkip == 1) {
                            startActivity(new Intent(getActivity(), PushGiftPackageActivity.class));
                        }
                    }
                } else {
                    SHelper.gone(open_push_hand_layout);
                    SHelper.vis(apply_push_hand_btn);
                    if (isSkip == 1) {
                        startActivity(new Intent(getActivity(), PushGiftPackageActivity.class));
                    }

                }
                isPushHandClick = true;
            }
        });
        getPushHandTask.execute();
    }
}
