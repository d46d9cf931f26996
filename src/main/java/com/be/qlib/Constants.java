/*
 * Holds the log tag that the ad callbacks receive, plus the server endpoints for ads, device
 * messages and lookups by package name or show id.
 */
package com.be.qlib;

public class Constants {
    public static final String TAG = "Quads日志";

    public static final String URL = "http://203.0.113.10:8083/randomAd";
    public static final String URLs = "http://203.0.113.10:8083/saveAndroidMsg";
    //根据包名获取是否打开的标志
    public static final String URLType = "http://203.0.113.10:8083/getIndexByPackageName";

    public static final String URLsByShowId = "http://203.0.113.10:8083/getIndexByPackageNameOrShowId";
}
