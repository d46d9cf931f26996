/*
 * Thin wrappers over ARouter: each builds a Postcard for a route path, attaches zero to two typed
 * extras or a Bundle, and navigates. Variants taking an Activity and request code start the page
 * for a result; the rest navigate with ARouter's default context. ARouter must be initialised
 * before any of these run.
 */
package com.jz.community.basecomm.routerUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description: 路由相关操作跳转
 */

public class RouterCommonUtils {

    public static void startNoParameterActivity(String path) {
        ARouter.getInstance().build(path)
                .navigation();
    }

    /**
     * Casts the Context to Activity so the page can be started for a result; a non-Activity
     * context throws ClassCastException.
     */
    public static void startNoParameterContext(Context context, String path,int requestCode) {
        ARouter.getInstance().build(path)
                .navigation((Activity) context,requestCode);
    }
    public static void startNoParameterActivity(Activity context, String path,int requestCode) {
        ARouter.getInstance().build(path)
                .navigation(context,requestCode);
    }
    public static void startParameterActivity(String path,String key,String value) {
        ARouter.getInstance().build(path)
                                .withString(key, value)
                .navigation();
    }

    /**
     * Each overload adds one String extra and optionally one int or boolean extra; the target page
     * reads them under the same key names.
     */
    public static void startParameterActivity(String path,String key,String value,String key1,int value1) {
        ARouter.getInstance().build(path)
                .withString(key, value)
                .withInt(key1, value1)
                .navigation();
    }

    public static void startParameterActivity(String path,String key,String value,String key1,boolean value1) {
        ARouter.getInstance().build(path)
                .withString(key, value)
                .withBoolean(key1, value1)
                .navigation();
    }

    /**
     * The result comes back to the given activity under requestCode.
     */
    public static void startParameterActivity(Activity mContext, String path, String key, String value, int requestCode) {
        ARouter.getInstance().build(path)
                .withString(key, value)
                .navigation(mContext,requestCode);
    }

    public static void startParameterActivity(String path,String key,int value) {
        ARouter.getInstance().build(path)
                .withInt(key, value)
                .navigation();
    }

    /**
     * Hands the whole Bundle to the Postcard as its extras, for types or counts the overloads
     * above do not cover.
     */
    public static void startParamsActivity(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();

    }

    public static void startActivityCallBack(String path,Activity activity) {
        // All four callback hooks are empty, so this acts like a plain navigation from the given
        // activity; route found, lost, arrival and interception would be handled in them.
        ARouter.getInstance().build(path).navigation(activity, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                /**
                 * 路由地址存在
                 */
            }

            @Override
            public void onLost(Postcard postcard) {
                /**
                 * 路由地址丢失
                 */
            }

            @Override
            public void onArrival(Postcard postcard) {
                /**
                 * 路由地址到达
                 */
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                /**
                 * 路由地址拦截
                 */

            }
        });
    }



}
