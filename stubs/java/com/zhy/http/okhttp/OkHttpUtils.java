// Stand-in for okhttputils (com.zhy:okhttputils): requests handed on to the served OkHttp through the app's
// client (OkHttpUtil: the app.server setting, the user token), answers delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = OkHttpUtil.getOKHttpClientInterceptor(BaseApplication.mContext, true);
        }
        return client;
    }

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
