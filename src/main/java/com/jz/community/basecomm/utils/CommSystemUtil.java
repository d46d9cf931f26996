/*
 * Reads the device's Android release string and brand straight from static Build fields, with no
 * Context needed.
 */
package com.jz.community.basecomm.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class CommSystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
