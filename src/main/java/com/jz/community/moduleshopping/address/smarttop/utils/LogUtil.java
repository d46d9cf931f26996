/*
 * Sends a message to the Android error log through Log.e, but only while GlobalParams.isDebug is
 * true when called.
 */
package com.jz.community.moduleshopping.address.smarttop.utils;

import android.util.Log;

/**
 * 测试输出，GlobalParams.isDebug 为 false 时不输出
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        if (GlobalParams.isDebug) {
            Log.e(tag, msg);
        }
    }
}
