/*
 * Wraps the WeChat open SDK to open a mini program page: the constructor builds the API handle
 * once, and each launch builds a request and sends it through that handle.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 跳转小程序的方法类
 */

public class WXLaunchMiniProgramUtils {
    private IWXAPI api;

    public WXLaunchMiniProgramUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * 跳转小程序
     * @param path 小程序内的链接
     * @param testFlag 测试标记 ： true : 测试版 false：正式版
     */
    public void launchMiniProgram(String path, boolean testFlag) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The flag only picks which mini program id is targeted; the type set below stays 0 either
        // way.
        if (testFlag) {
            // 小程序原始id
            req.userName = "YOUR_TEST_MINI_PROGRAM_ID";
        } else {
            // 小程序原始id
            req.userName = "YOUR_RELEASE_MINI_PROGRAM_ID";
        }
        // 拉起小程序页面的路径
        req.path = path;
        // 拉起小程序的类型（正式版）
        req.miniprogramType = 0;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }
}
