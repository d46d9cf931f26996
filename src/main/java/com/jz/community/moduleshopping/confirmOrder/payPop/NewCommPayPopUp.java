/*
 * Bottom-sheet dialog that lets the user choose a payment method for an order that was already
 * submitted, starts the payment, and then opens the matching order page. The caller builds it with
 * the amount and an origin type. It must pass the submitted order through setConfirmPayOrder
 * before the pay button does anything, and it may also set shop info and a group-payment listener.
 * On creation the dialog fetches the card balance to decide whether card payment is offered. It
 * also subscribes to the "PayEvent" RxBus channel so that returning payment results lead to an
 * order page. Finishing or cancelling unregisters that subscription and posts refresh events
 * through EventBus and RxBus.
 */
package com.jz.community.moduleshopping.confirmOrder.payPop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talrator.communityPeople.pay.bean.CardInfo;
import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.utils.CommUnityPayUtil;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.base.BaseMvpActivity;
import com.jz.community.basecomm.bean.baseGoods.ShopInfo;
import com.jz.community.basecomm.bean.enums.CodeType;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.basecomm.routerUtils.RouterCommonUtils;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTimer;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.basecomm.widget.OriginConfirmAlertDialog;
import com.jz.community.basecomm.widget.orderDialog.info.OrderPayResultBean;
import com.jz.community.moduleshopping.R;
import com.jz.community.moduleshopping.confirmOrder.bean.SubmitOrderResultBean;
import com.jz.community.moduleshopping.confirmOrder.enums.OrderPayFormType;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModel;
import com.jz.community.moduleshopping.confirmOrder.model.ConfirmOrderModelImpl;
import com.jz.community.moduleshopping.confirmOrder.task.GetCardBalanceTask;
import com.jz.community.moduleshopping.orderDetail.bean.OrderEvent;
import com.jz.community.moduleshopping.orderDetail.bean.PayTypeEnum;
import com.jz.community.moduleshopping.orderDetail.ui.OrderDetailActivity;
import com.jz.community.moduleshopping.orderList.task.GroupPaymentTask;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class NewCommPayPopUp extends BaseBottomDialog {
    private TextView     tvPayActuallyMoney, pay_tv, tvClosePopWindow, tvBalancePrice, tvBalanceDeficiency;
    private LinearLayout llAlipay, llWechatPay, llBalance;
    private ImageView    buttonAlipay, buttonWechatPay, buttonBalance;
    private Context context;
    /**
     * Stays 0 until a handler runs. For origins other than type 4, the default is chosen only when
     * the balance response arrives, and handlePayType does nothing for 0.
     */
    private int           selectPayType;//1-支付宝；2-微信支付；3-会员卡
    /**
     * The submitted order, null until setConfirmPayOrder is called. The pay click is ignored while
     * it is null or empty.
     */
    private SubmitOrderResultBean resultBean;
    private String                payPrice;//用户需要付款的金额
    /**
     * Compared against OrderPayFormType values to decide which order number is paid, which payment
     * call is used, whether closing asks for confirmation, and where to navigate afterwards.
     */
    private int                   orderPayFromType;
    private ConfirmOrderModel     confirmOrderModel;
    private GroupPaymentListener  groupPaymentListener;
    private ShopInfo shopInfo;
    /**
     * Kept so payPopUnregisterRx can hand the same Observable back to RxBus.unregister.
     */
    private Observable<PayEvent> toPayRxBusObser;//支付结果RxBus

    /**
     * Receives raw result codes for type-3 origins: either the PayEvent result or the card-payment
     * response code.
     */
    public interface GroupPaymentListener {
        void groupPaymentCallBack(int payCode);
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setGroupPaymentListener(GroupPaymentListener groupPaymentListener) {
        this.groupPaymentListener = groupPaymentListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks the views up and initData
        // writes to them straight away.
        setContentView(R.layout.module_shopping_order_pay_pop);
        initView();
    }

    public NewCommPayPopUp(Context context, String payPrice, int orderPayFromType) {
        super(context);
        this.context = context;
        this.payPrice = payPrice;
        this.orderPayFromType = orderPayFromType;
        // Views are not touched here, since they only exist once onCreate has run.
        confirmOrderModel = new ConfirmOrderModelImpl(context);
    }

    /**
     * The displayed amount is written once in initData, so later changes only affect the balance
     * comparison if the balance response has not arrived yet.
     */
    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    private void initView() {
        llAlipay = findViewById(R.id.ll_alipay);
        llBalance = findViewById(R.id.ll_balance);
        buttonAlipay = findViewById(R.id.button_alipay);
        llWechatPay = findViewById(R.id.ll_wechat_pay);
        buttonBalance = findViewById(R.id.button_balance);
        buttonWechatPay = findViewById(R.id.button_wechat_pay);
        pay_tv = findViewById(R.id.pay_tv);
        tvPayActuallyMoney =  findViewById(R.id.tv_pay_actually_money);
        tvClosePopWindow = findViewById(R.id.tv_close_popWindow);
        tvBalancePrice = findViewById(R.id.tv_balance_price);
        tvBalanceDeficiency = findViewById(R.id.tv_balance_deficiency);
        initData();
    }

    private void initData() {
        tvPayActuallyMoney.setText(context.getString(R.string.comm_app_rmb) + payPrice);
        addListener();
        paymentCallback();
        // Type 4 hides the card row and selects method 1 at once. Every other type waits for
        // getCardBalance's callback to pick the default.
        if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
            llBalance.setVisibility(View.GONE);
            handleAliPayType();
        } else {
            getCardBalance();
        }
    }

    private void addListener() {
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAliPayType();
            }
        });
        llWechatPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleWwiXinPayType();
            }
        });
        llBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBalancePayType();
            }
        });
        pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog dismisses right after starting payment. The result still arrives
                // through the task or model callback and the RxBus subscription.
                if (!Preconditions.isNullOrEmpty(resultBean)) {
                    handlePayType(selectPayType);
                    dismiss();
                }
            }
        });
        tvClosePopWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 4 ask for confirmation before leaving. Other types just dismiss, and
                // this path does not call payPopUnregisterRx.
                if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType() ||
                        orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
                    showCancelPayDialog();
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Marks one method as selected by giving its button pay_type_check_no and the other two
     * pay_type_check_ok. The three handlers mirror each other, so adding a method means updating
     * all of them.
     */
    private void handleAliPayType() {
        selectPayType = 1;
        buttonAlipay.setBackgroundResource(R.mipmap.pay_type_check_no);
        buttonWechatPay.setBackgroundResource(R.mipmap.pay_type_check_ok);
        buttonBalance.setBackgroundResource(R.mipmap.pay_type_check_ok);
    }

    private void handleWwiXinPayType() {
        selectPayType = 2;
        buttonWechatPay.setBackgroundResource(R.mipmap.pay_type_check_no);
        buttonAlipay.setBackgroundResource(R.mipmap.pay_type_check_ok);
        buttonBalance.setBackgroundResource(R.mipmap.pay_type_check_ok);
    }

    private void handleBalancePayType() {
        selectPayType = 3;
        buttonBalance.setBackgroundResource(R.mipmap.pay_type_check_no);
        buttonWechatPay.setBackgroundResource(R.mipmap.pay_type_check_ok);
        buttonAlipay.setBackgroundResource(R.mipmap.pay_type_check_ok);
    }

    private void handlePayType(int selectPayType) {
        // Type 4 pays by getOrderNumber and every other origin by getBigOrder. The int is passed
        // on so the response handler knows which channel to launch. Example: origin 1 with method
        // 2 sends getBigOrder together with PAY_MICROMESSENGER.
        switch (selectPayType) {
            case 1:
                //支付宝
                selectedConfirmPayWay(orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType() ? resultBean.getOrderNumber() : resultBean.getBigOrder(), PayTypeEnum.PAY_ALIPAY.getPayType(), selectPayType);
                break;
            case 2:
                //微信
                selectedConfirmPayWay(orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType() ? resultBean.getOrderNumber() : resultBean.getBigOrder(), PayTypeEnum.PAY_MICROMESSENGER.getPayType(), selectPayType);
                break;
            case 3:
                //余额卡支付
                selectedConfirmPayWay(orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType() ? resultBean.getOrderNumber() : resultBean.getBigOrder(), PayTypeEnum.PAY_CARDBAGPAY.getPayType(), selectPayType);
                break;
            default:
                break;
        }
    }

    //电商付款
    public void selectedConfirmPayWay(String orderNo, String payType, int selectPayType) {
        // Types 3, 4 and 5 pay through GroupPaymentTask; all others go through
        // confirmOrderModel.orderPay. Both routes reach goPayOrderWay when the response carries
        // payment data.
        if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_3.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_5.getPayFormType()) {
            new GroupPaymentTask((Activity) context, orderPayFromType, new ITaskCallbackListener() {
                @Override
                public void doTaskComplete(Object result) {
                    OrderPayResultBean orderPayResultBean = (OrderPayResultBean) result;
                    LoggerUtils.Log().i("拼团支付  " + JSON.toJSON(orderPayResultBean));
                    // A card payment answered with RECODE_4 counts as completed immediately. Type
                    // 3 forwards the code to the listener. Types 4 and 5 finish the flow, and type
                    // 4 also opens the origin order detail by its big order id.
                    if (selectPayType == 3 && orderPayResultBean.getCode() == CodeType.RECODE_4.getCodeType()) {
                        WpToast.l(context, "支付成功");
                        if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_3.getPayFormType()) {
                            groupPaymentListener.groupPaymentCallBack(orderPayResultBean.getCode());
                        } else {
                            if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
                                RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginOrderDetailActivity", "orderId", resultBean.getBigOrder());
                            }
                            handleOrderFinishUI(true);
                        }
                    } else {
                        // Any other response that carries data goes on to the chosen channel. A
                        // response without data only shows the server message, if there is one.
                        if (!Preconditions.isNullOrEmpty(orderPayResultBean.getData())) {
                            goPayOrderWay(selectPayType, orderPayResultBean);
                        } else {
                            if (!Preconditions.isNullOrEmpty(orderPayResultBean.getMessage())) {
                                WpToast.l(context, orderPayResultBean.getMessage());
                            }
                        }
                    }
                }
            }).execute(orderNo, payType);
        } else {
            confirmOrderModel.orderPay(orderNo, payType, new OnLoadListener<OrderPayResultBean>() {
                @Override
                public void onSuccess(OrderPayResultBean data) {
                    LoggerUtils.Log().i("电商支付 " + JSON.toJSON(data));
                    // A non-empty response is handed to goPayOrderWay, which launches the channel
                    // selected when pay was pressed.
                    if (!Preconditions.isNullOrEmpty(data)) {
                        goPayOrderWay(selectPayType, data);
                    } else {
                        WpToast.l(context, data.getMsg());
                    }
                }

                @Override
                public void onFail(String msg, int code) {

                }
            });
        }
    }

    private void goPayOrderWay(int selectPayType, OrderPayResultBean orderPayResultBean) {
        // Methods 1 and 2 pass the server's payment data to CommUnityPayUtil, after which the
        // dialog waits on the PayEvent subscription from paymentCallback. Method 3 has no external
        // step and is settled directly from this response.
        switch (selectPayType) {
            case 1:
                CommUnityPayUtil.getInstance().goPay((Activity) context, 10, "ALIPAY_WIRE_APP", "app", orderPayResultBean.getData());
                break;
            case 2:
                CommUnityPayUtil.getInstance().goPay((Activity) context, 10, "WeChat", "app", orderPayResultBean.getData());
                break;
            case 3:
                orderCardBagPayResult(selectPayType, orderPayResultBean);
                break;
            default:
                break;
        }
    }

    /**
     * @Desc:获取余额
     */
    private void getCardBalance() {
        new GetCardBalanceTask((Activity) context, result -> {
            CardInfo cardInfo = (CardInfo) result;
            if (!Preconditions.isNullOrEmpty(cardInfo)) {
                tvBalancePrice.setText(context.getString(R.string.comm_app_rmb) + CharacterUtils.roundByGoodPrice(ConverterUtils.toDouble(cardInfo.getAmount())));
                // Card payment is offered only when the balance covers the price. Example: a
                // balance of 50.00 against payPrice "49.90" preselects the card. A balance of 30
                // against the same price hides the card button, shows the shortfall notice,
                // disables the row and falls back to method 1.
                if (ConverterUtils.toDouble(cardInfo.getAmount()) >= ConverterUtils.toDouble(payPrice)) {
                    SHelper.gone(tvBalanceDeficiency);
                    SHelper.vis(buttonBalance);
                    handleBalancePayType();
                    llBalance.setEnabled(true);
                } else {
                    SHelper.vis(tvBalanceDeficiency);
                    SHelper.gone(buttonBalance);
                    llBalance.setEnabled(false);
                    handleAliPayType();
                }
            } else {
                // Missing card info is treated the same way as an insufficient balance.
                llBalance.setEnabled(false);
                SHelper.vis(tvBalanceDeficiency);
                SHelper.gone(buttonBalance);
                handleAliPayType();
            }
        }).execute();
    }

    /**
     * @Desc:下单之后,调取支付弹框,传递confirmPayOrder
     */
    public void setConfirmPayOrder(SubmitOrderResultBean confirmPayOrder) {
        this.resultBean = confirmPayOrder;
    }

    /**
     * @Desc:支付页面的回调
     */
    @SuppressLint("CheckResult")
    private void paymentCallback() {
        // Registered once, in initData. It is released by payPopUnregisterRx, which
        // handleOrderFinishUI always calls.
        toPayRxBusObser = RxBus.getInstance().register("PayEvent", PayEvent.class);
        toPayRxBusObser.subscribe(payEvent -> {
            // Type 3 passes every result code to the listener. Other types open the order whether
            // the result is success (0), error (1) or cancel (2), and ignore any other code.
            if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_3.getPayFormType()) {
                groupPaymentListener.groupPaymentCallBack(payEvent.getPayResult());
            } else {
                switch (payEvent.getPayResult()) {
                    case 0://支付成功
                        handleToPayState();
                        break;
                    case 1://支付错误
                        handleToPayState();
                        break;
                    case 2://支付取消
                        handleToPayState();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void orderCardBagPayResult(int payType, OrderPayResultBean data) {
        // Only RECODE_1 shows the success toast. Both branches still open the order through
        // handleToPayState.
        if (payType == 3 && data.getCode() == CodeType.RECODE_1.getCodeType()) {
            WpToast.l(context, "支付成功");
            handleToPayState();
        } else {
            handleToPayState();
        }
    }

    @SuppressLint("CheckResult")
    private void handleToPayState() {
        // Uses the first embedded order's id when embedded data exists, otherwise falls back to
        // the big order number. Without an order it does nothing.
        if (!Preconditions.isNullOrEmpty(resultBean) && !Preconditions.isNullOrEmpty(resultBean.get_embedded())) {
            toOrderPaySuccessActivity(resultBean.get_embedded().getOrderInfoList().get(0).getOrderId());
        } else {
            if (!Preconditions.isNullOrEmpty(resultBean) && !Preconditions.isNullOrEmpty(resultBean.getBigOrder())) {
                toOrderPaySuccessActivity(resultBean.getBigOrder());
            }
        }
    }

    private void toOrderPaySuccessActivity(String orderId) {
        //支付完成后跳转对应页面
        if (!Preconditions.isNullOrEmpty(shopInfo) && shopInfo.isGiftPackage()) {
            RouterCommonUtils.startNoParameterActivity("/moduleMine/PushHandActivity");
            RxTimer.getInstance().excuteSecondTask(1, new RxTimer.DoAction() {
                @Override
                public void action(long number) {
                    WpToast.l(context, "你已成为社区推手");
                }
            });
        } else if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()||orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_5.getPayFormType()) {
            RouterCommonUtils.startParameterActivity("/moduleOrigin/OriginOrderDetailActivity", "orderId", orderId);
        } else {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            context.startActivity(intent);
        }
        handleOrderFinishUI(true);
    }

    /**
     * @Desc:支付页面点击关闭按钮,统一处理订单页面数据
     */
    private void handleOrderFinishUI(boolean isOrderFinish) {
        // Only a completed order posts the order-state event and may close the host page. Both
        // cases unregister from RxBus and post AppEvent 4009.
        if (isOrderFinish) {
            handleRxEventPost();
        }
        payPopUnregisterRx(true);
    }

    /**
     * @Desc:关闭RxBus
     */
    public void payPopUnregisterRx(boolean isClickClose) {
        //点击支付弹框关闭的,通知刷新购物车数据
        if (isClickClose)
            EventBus.getDefault().post(new AppEvent(4009));
        // Unregisters with the same tag and Observable instance that paymentCallback obtained.
        RxBus.getInstance().unregister("PayEvent", toPayRxBusObser);
    }

    /**
     * @Desc:改变订单状态
     */
    private void handleRxEventPost() {
        // The context must be a BaseMvpActivity or this cast throws. Nothing happens if the host
        // is already finishing. OrderEvent type 1 is broadcast on RxBus before types 1 and 4 close
        // the host page.
        if (!((BaseMvpActivity) context).isFinishing()) {
            OrderEvent orderEvent = new OrderEvent();
            orderEvent.setOrderType(1);
            RxBus.getInstance().post(orderEvent);
            //电商下单页和商品详情都是finish
            if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
                ((BaseMvpActivity) context).finish();
            }
        }
    }

    /**
     * @Desc:点击关闭按钮,弹框
     */
    private void showCancelPayDialog() {
        OriginConfirmAlertDialog originConfirmAlertDialog = new OriginConfirmAlertDialog(context, "确认放弃付款吗?", "订单会为您保留一段时间，请尽快支付", "我要离开", "继续支付");
        originConfirmAlertDialog.show();
        // Choosing to leave (b true) ends the flow. Types 1 and 4 post the order event, close the
        // host and open the order list. Other types only unregister and post the refresh event.
        // Choosing to continue changes nothing.
        originConfirmAlertDialog.setOnClickListener(b -> {
            if (b) {
                if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
                    //电商下单页和商品详情页面都是finish
                    handleOrderFinishUI(true);
                    RouterCommonUtils.startNoParameterActivity("/moduleShopping/orderList");
                } else {
                    handleOrderFinishUI(false);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // On types 1 and 4, back is consumed here and replaced by the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType())) {
            showCancelPayDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The base class handles back first; on types 1 and 4 the confirmation dialog is then
        // shown as well.
        super.onBackPressed();
        if (orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_1.getPayFormType() || orderPayFromType == OrderPayFormType.PAY_FORM_TYPE_4.getPayFormType()) {
            showCancelPayDialog();
        }
    }
}
