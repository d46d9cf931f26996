/*
 * Transparent activity that starts one payment from the PAY_METHOD, PAY_MEDIUM and PAY_INFO launch
 * extras and reports the outcome. The Alipay SDK runs on a worker thread and answers through the
 * handler. WeChat answers through a broadcast receiver, or through onResume when no broadcast
 * comes. Each path funnels into onPayCallback, which toasts, posts a PayEvent on RxBus and
 * finishes the activity.
 */
package cn.talrator.communityPeople.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.talrator.communityPeople.pay.bean.AliPayResult;
import cn.talrator.communityPeople.pay.bean.PayEvent;
import cn.talrator.communityPeople.pay.constants.CommUnityPayConstants;
import cn.talrator.communityPeople.pay.utils.WXPayUtil;

import com.alipay.sdk.app.PayTask;
import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.paysdk.R;

import java.net.URLDecoder;

/**
 * 支付相关Activity
 *
 */
public class CommUnityPayActivity extends Activity {

    /**
     * onCreate resets this and the first onResume sets it, so only a later resume, such as coming
     * back from the WeChat app, is treated as a return from payment.
     */
    private boolean isWeixinPaid = false;
    private WeiXinPayResultReceiver weiXinPayResultReceiver;
    private String curPayMethed = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.payWindowTransparent);

        isWeixinPaid = false;

        Intent intent = getIntent();
        final String payMethod = intent.getStringExtra("PAY_METHOD");
        final String payMedium = intent.getStringExtra("PAY_MEDIUM");
        final String payInfo = intent.getStringExtra("PAY_INFO");

        curPayMethed = payMethod;

        callPay(payMethod, payMedium, payInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result string maps "success" to success and "cancel" to cancel; "fail", null or any
        // other text keeps 2, the value of PAY_RESULT_ERROR.
        if (requestCode == CommUnityPayConstants.REQUEST_CODE_SUCCESS) {
            String str = data.getStringExtra("pay_result");
            int resultCodeTmp = 2;
            if (str != null) {
                if (!str.equals("fail")) {
                    if (str.equals("cancel")) {
                        resultCodeTmp = CommUnityPayConstants.PAY_RESULT_CANCEL;
                    } else if (str.equals("success")) {
                        resultCodeTmp = CommUnityPayConstants.PAY_RESULT_SUCCESS;
                    }
                }
            }
            // Every callback in this activity passes resultCode -1.
            onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_UNIONPAY, resultCodeTmp);
        }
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
            // Method and medium must both match; any other pair, the balance method included,
            // starts nothing.
            if (CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK.equals(payMethod) && CommUnityPayConstants.PAY_MEDIUM_APP.equals(payMedium)) {
                //支付宝SDK
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The Alipay pay call must not run on the main thread, so it runs here and
                        // hands its raw result to the handler with what = 1.
                        PayTask alipay = new PayTask(CommUnityPayActivity.this);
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
                WXPayUtil wXPayUtil = new WXPayUtil(this);
                if (wXPayUtil.isWxInstalledAndSurported()) {
                    // Registered before the request is sent so the result broadcast is heard; from
                    // API 33 the receiver is not exported, so only broadcasts from inside the app
                    // reach it.
                    weiXinPayResultReceiver = new WeiXinPayResultReceiver();
                    IntentFilter payResultFilter = new IntentFilter(CommUnityPayConstants.WEIXIN_PAY_INTENT_ACTION);
                    if (Build.VERSION.SDK_INT >= 33) {
                        registerReceiver(weiXinPayResultReceiver, payResultFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        registerReceiver(weiXinPayResultReceiver, payResultFilter);
                    }
                    // payInfo arrives URL-encoded; a decoding failure falls into the catch and is
                    // reported as an error.
                    wXPayUtil.sendPayReq(URLDecoder.decode(payInfo, "utf-8"));
                } else {
                    // No PayEvent is posted on this path.
                    WpToast.l(this, "未检测到微信客户端");
                    finish();
                }
            }
        } catch (Exception e) {
            onPayCallback(-1, payMethod, CommUnityPayConstants.PAY_RESULT_ERROR);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 微信支付等回调，取消支付时不走回调
        if (isWeixinPaid
                && CommUnityPayConstants.PAY_METHOD_WECHAT.equals(curPayMethed)) {
            onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_WECHAT,
                    CommUnityPayConstants.PAY_RESULT_CANCEL);
        } else {
            isWeixinPaid = true;
        }
    }

    /**
     * 回调
     *
     * @param resultCode
     * @param payMethod
     * @param payResult
     */
    private void onPayCallback(int resultCode, String payMethod, int payResult) {

        String msg = "";
        // An unknown payResult leaves msg empty; the event is still posted.
        if (payResult == CommUnityPayConstants.PAY_RESULT_SUCCESS) {
            msg = "支付成功";
        } else if (payResult == CommUnityPayConstants.PAY_RESULT_CANCEL) {
            msg = "取消支付";
        } else if (payResult == CommUnityPayConstants.PAY_RESULT_ERROR) {
            msg = "支付失败";
        }

        WpToast.l(this, msg);
        payRxBus(resultCode, payMethod, payResult);
    }

    private class WeiXinPayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast with no payResult extra counts as an error.
            onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_WECHAT, intent.getIntExtra(
                    "payResult", CommUnityPayConstants.PAY_RESULT_ERROR));
        }

    }

    /**
     * 返回RxBus处理
     *
     * @param resultCode
     * @param payMethod
     * @param payResult
     */
    private void payRxBus(int resultCode, String payMethod, int payResult) {
        PayEvent payEvent = new PayEvent();
        payEvent.setResultCode(resultCode);
        payEvent.setPayMethod(payMethod);
        payEvent.setPayResult(payResult);
        RxBus.getInstance().post(payEvent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if the WeChat path registered it; clearing the field makes a
        // second call do nothing.
        if (weiXinPayResultReceiver != null) {
            unregisterReceiver(weiXinPayResultReceiver);
            weiXinPayResultReceiver = null;
        }
    }

    // 支付宝
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Status "9000" reports success; "6001" and every other status report an error.
            if (msg.what == 1) {
                AliPayResult aliPayResult = new AliPayResult((String) msg.obj);
                String resultStatus = aliPayResult.getResultStatus();
                String resultInfo = aliPayResult.getMemo();

                if (TextUtils.equals(resultStatus, "9000")) {
                    onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_SUCCESS);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_ERROR);
                } else {
                    onPayCallback(-1, CommUnityPayConstants.PAY_METHOD_ALIPAY_SDK, CommUnityPayConstants.PAY_RESULT_ERROR);
                }
            }
        }
    };
}
