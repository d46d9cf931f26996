/*
 * Base activity that registers the app with the WeChat SDK each time it is created.
 */
package com.jz.community.moduleshopping.confirmOrder.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseConfirmActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handle is only a local, so each onCreate, including a recreation, makes a new one.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");//将应用的appId注册到微信
    }
}
