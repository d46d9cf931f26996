/*
 * Reads the installed package's version name and version code through the application instance's
 * package manager, falling back to fixed defaults when the lookup throws.
 */
package com.jz.community.basecomm.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jz.community.basecomm.base.BaseApplication;

/**
 * 版本工具类
 */
public class VersionUtils {

    public static final boolean DEBUG = true;

    /**
     * 获取应用的版本名称
     *
     * @return 版本名称
     */
    public static String getVersionName() {
        // Returned unchanged if the package lookup fails.
        String versionName = "1.0.0";
        try {
            // ---get the package info---
            PackageManager pm = BaseApplication.getAppInstance().getPackageManager();
            // Flag 0 requests the basic package info with no extra sections.
            PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppInstance().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取应用的版本号
     *
     * @return 版本号
     */
    public static int getVersionCode() {
        // Default code returned when any exception is caught below.
        int versionCode = 1;
        try {
            // ---get the package info---
            PackageManager pm = BaseApplication.getAppInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(BaseApplication.getAppInstance().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
