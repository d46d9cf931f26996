// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro): ads are not rebuilt; every request reports no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Initialisation and the one ad manager of the app. */
public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager init(Context context, TTAdConfig adConfig) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
