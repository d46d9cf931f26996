/*
 * Shared builder that stores one payment's arguments through with and starts it with requestPay,
 * which hands them to a new CommUnityPayUtil.
 */
package cn.talrator.communityPeople.pay.utils;

import android.app.Activity;

import cn.talrator.communityPeople.pay.listener.PayResultListener;

public class RxPayUtils {

    private Activity activity;
    private int requestCode;
    private static RxPayUtils singleton = null;
    private String payMethod;
    private String payMedium;
    private String payInfo;

    public RxPayUtils() {
    }

    public static RxPayUtils getIntance() {
        if (singleton == null) {
            synchronized (RxPayUtils.class) {
                if (singleton == null) {
                    singleton = new RxPayUtils();
                    return singleton;
                }
            }
        }
        return singleton;
    }

    /**
     * Must be called before each requestPay, because requestPay clears the stored activity.
     */
    public RxPayUtils with(Activity activity, int requestCode, String payMethod, String payMedium, String payInfo) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.payMethod = payMethod;
        this.payMedium = payMedium;
        this.payInfo = payInfo;
        return this;
    }

    public void requestPay(PayResultListener payResultListener) {
        Activity payActivity = activity;
        // Dropping the reference keeps the shared instance from holding the activity after
        // handoff; the other fields remain until the next call to with.
        activity = null;
        CommUnityPayUtil.getInstance().goPay(payActivity, requestCode, payMethod, payMedium, payInfo, payResultListener);
    }

}
