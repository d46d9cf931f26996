/*
 * Creates the API without an app id; sendPayReq then parses the server's JSON, copies seven fields
 * into a PayReq, registers the app id from that JSON and sends the request.
 */
package cn.talrator.communityPeople.pay.utils;

import android.content.Context;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：按服务端下发的支付参数调起微信客户端
 */
public class WXPayUtil {
    private IWXAPI api;

    public WXPayUtil(Context context) {
        api = WXAPIFactory.createWXAPI(context, null);
    }

    /**
     * 是否安装了微信并且支持支付
     */
    public boolean isWxInstalledAndSurported() {
        // Both checks are needed, because an installed client whose API level is below the pay
        // threshold cannot pay.
        return api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * @param payInfo 服务端返回的支付参数（json）
     */
    public void sendPayReq(String payInfo) throws JSONException {
        JSONObject json = new JSONObject(payInfo);
        PayReq req = new PayReq();
        // optString gives an empty string for a missing key, so only invalid JSON throws here.
        req.appId = json.optString("appid");
        req.partnerId = json.optString("partnerid");
        req.prepayId = json.optString("prepayid");
        req.packageValue = json.optString("package");
        req.nonceStr = json.optString("noncestr");
        req.timeStamp = json.optString("timestamp");
        req.sign = json.optString("sign");
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
