/*
 * Eagerly created singleton whose check reports true only when WeChat is installed and its
 * supported API level reaches the SDK minimum.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具类
 */
public class WXUtils {

    private static WXUtils wxPayUtil = new WXUtils();

    public static WXUtils getInstance() {
        return wxPayUtil;
    }

    /**
     * 判断微信是否已安装并支持API
     */
    public boolean isWxInstalledAndSurported(Context context) {
        // A new API handle is created and registered on every call rather than reused.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        if (msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
            return true;
        }
        return false;
    }
}
