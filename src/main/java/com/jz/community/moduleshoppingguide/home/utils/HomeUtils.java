/*
 * Adds a query string to a page URL, made of the stored access token, fixed system and app flags,
 * and the app version name. All callers use one shared instance that is created eagerly.
 */
package com.jz.community.moduleshoppingguide.home.utils;

import android.content.Context;

import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.VersionUtils;

public class HomeUtils {
    private static HomeUtils homeUtils = new HomeUtils();

    public static HomeUtils getInstance() {
        return homeUtils;
    }

    public String url(String url, Context context) {
        String token = BaseSpUtils.getInstance().getAccess_token(context);
        String appVersion = VersionUtils.getVersionName();
        // A '?' is always added, so the url should not already have a query. For example, "page"
        // becomes "page?token=T&system=1&app=1&appVersion=V". A null token shows up as the text
        // "null".
        String covertUrl = url + "" + "?" + "token=" + token +
                "&system=1&app=1" +
                "&appVersion=" + appVersion;
        return covertUrl;
    }
}
