/*
 * Runs an Alipay or WeChat app payment on behalf of a caller's activity, without a dedicated
 * screen. goPay stores the activity and calls callPay. The Alipay result comes back through the
 * handler and the WeChat result through a broadcast receiver registered on that activity. Both end
 * in onPayCallback, which toasts, posts a PayEvent on RxBus, unregisters the receiver and finishes
 * the caller's activity. isSurportPay is a separate static check on a method name.
 */
package cn.talrator.communityPeople.pay.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.talrator.communityPeople.pay.bean.AliPayResult;
import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.constants.CommUnityPayConstants;
import cn.talrator.communityPeople.pay.listener.PayResultListener;

import com.alipay.sdk.app.PayTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;

import java.net.URLDecoder;

/**
 * 支付宝，微信支付相关工具类
 * <p>
 */
public class CommUnityPayUtil {
    /**
     * Non-null only between registration on the WeChat path and onDestroy.
     */
    private WeiXinPayResultReceiver weiXinPayResultReceiver;
    private PayResultListener payResultListener;
    /**
     * Used for the SDK calls, receiver registration, toasts and the final finish, so goPay must
     * set it before callPay runs.
     */
    private Activity activity;

    /**
     * Returns a fresh object on each call, so state from one payment does not carry into the next.
     */
    public static CommUnityPayUtil getInstance() {
        return new CommUnityPayUtil();
    }

    /**
     * 支付
     *
     * @param activity
     * @param requestCode
     * @param payMethod
     * @param payMedium   支付中介
     * @param payInfo
     */
    public void goPay(final Activity activity, int requestCode, String payMethod, String payMedium, final String payInfo) {
        // An empty payInfo returns silently: no toast, no event, and the activity stays open.
        if (TextUtils.isEmpty(payInfo)) return;
        this.activity = activity;
        callPay(payMethod, payMedium, payInfo);
    }

    public void goPay(Activity activity, final int requestCode, String payMethod, String payMedium, final String payInfo, PayResultListener payResultListener) {
        if (TextUtils.isEmpty(payInfo)) return;
        this.activity = activity;
        this.payResultListener = payResultListener;
        callPay(payMethod, payMedium, payInfo);
    }

    /**
     * 调起支付控件
     *
     * @param payMethod
     * @param payMedium
     * @param payInfo
     */
    private void callPay(final String payMethod, String payMedium, final String payInfo) {
        try {
            // Only the app medium is handled; any other method or medium starts nothing.
            if (CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK.equals(payMethod) && CommUnityPayConstants.PAY_MEDIUM_APP.equals(payMedium)) {
                //支付宝SDK
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread as the SDK requires; the handler receives the
                        // raw result string.
                        PayTask alipay = new PayTask(activity);
                        String result = alipay.pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (CommUnityPayConstants.PAY_METHOD_WECHAT.equals(payMethod) && CommUnityPayConstants.PAY_MEDIUM_APP.equals(payMedium)) {
                WXPayUtil wXPayUtil = new WXPayUtil(activity);
                if (wXPayUtil.isWxInstalledAndSurported()) {
                    // Registered on the caller's activity before sending, and not exported from
                    // API 33, so only broadcasts from within the app reach it.
                    weiXinPayResultReceiver = new WeiXinPayResultReceiver();
                    IntentFilter payResultFilter = new IntentFilter(CommUnityPayConstants.WEIXIN_PAY_INTENT_ACTION);
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.registerReceiver(weiXinPayResultReceiver, payResultFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        activity.registerReceiver(weiXinPayResultReceiver, payResultFilter);
                    }
                    // payInfo is URL-decoded as UTF-8 first; a failure here is caught and reported
                    // as an error.
                    wXPayUtil.sendPayReq(URLDecoder.decode(payInfo, "utf-8"));
                } else {
                    WpToast.l(activity, "未检测到微信客户端");
                    // Without WeChat the caller's activity is finished and no PayEvent is posted.
                    activity.finish();
                }
            }
        } catch (Exception e) {
            // Any exception while starting either flow is reported as an error for the requested
            // method.
            onPayCallback(payMethod, CommUnityPayConstants.PAY_RESULT_ERROR);
        }
    }

    private class WeiXinPayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing payResult extra counts as an error.
            onPayCallback(CommUnityPayConstants.PAY_METHOD_WECHAT, intent.getIntExtra("payResult", CommUnityPayConstants.PAY_RESULT_ERROR));
        }

    }

    // 支付宝
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is built with the object, so it runs on that thread's looper. "9000"
            // reports success; "6001" and all other statuses report an error.
            if (msg.what == 1) {
                AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
                String resultStatus = aliPayResult.getResultStatus();
                String resultInfo = aliPayResult.getMemo();

                if (TextUtils.equals(resultStatus, "9000")) {
                    onPayCallback(CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_SUCCESS);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    onPayCallback(CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_ERROR);
                } else {
                    onPayCallback(CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_ERROR);
                }
            }
        }
    };

    /**
     * 回调
     *
     * @param payMethod
     * @param payResult
     */
    private void onPayCallback(String payMethod, int payResult) {

        String msg = "";
        if (payResult == CommUnityPayConstants.PAY_RESULT_SUCCESS) {
            msg = "支付成功";
        } else if (payResult == CommUnityPayConstants.PAY_RESULT_CANCEL) {
            msg = "取消支付";
        } else if (payResult == CommUnityPayConstants.PAY_RESULT_ERROR) {
            msg = "支付失败";
        }

        // An unknown payResult leaves msg empty, and an empty toast is shown.
        WpToast.l(activity, msg);
        payRxBus(payMethod, payResult);
    }

    /**
     * 返回RxBus处理
     *
     * @param payMethod
     * @param payResult
     */
    private void payRxBus(String payMethod, int payResult) {
        PayEvent payEvent = new PayEvent();
        payEvent.setPayMethod(payMethod);
        payEvent.setPayResult(payResult);
        RxBus.getInstance().post(payEvent);
        // The receiver is unregistered before the activity finishes; every result therefore closes
        // the caller's activity.
        onDestroy();
        activity.finish();
    }

    protected void onDestroy() {
        if (weiXinPayResultReceiver != null) {
            activity.unregisterReceiver(weiXinPayResultReceiver);
            weiXinPayResultReceiver = null;
        }
    }

    /**
     * 判断支付方式是否受支持，如果不受支持，则不能使用
     * @param payMethod
     * @param payMedium
     * @return
     */
    public static boolean isSurportPay(String payMethod, String payMedium) {
        // Both arguments must be non-empty, but payMedium is not compared further. For example,
        // "wechat" with "app" returns true through the case-insensitive match, while "balance"
        // returns false.
        if (!Preconditions.isNullOrEmpty(payMedium) && !Preconditions.isNullOrEmpty(payMethod)) {
            for (String str : CommUnityPayConstants.SURPORT_PAY_METHOD_LIST) {
                if (str.equalsIgnoreCase(payMethod)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
