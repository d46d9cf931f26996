/*
 * Adds request headers to an OkHttp Request.Builder. A Bearer Authorization header is added when a
 * stored access token exists, along with fixed system, appVersion and app headers. With a null
 * Context the builder is returned unchanged.
 */
package com.jz.community.basecomm.token;

import android.content.Context;

import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.VersionUtils;

import okhttp3.Request;

/**
 * 获取token的后期处理
 */
public class TokenUtil {

    /**
     * Created on the first getInstance call and reused afterwards. addUserTokenIfPossible is
     * static and never uses it.
     */
    private static TokenUtil tokenUtil;

    public TokenUtil() {
        super();
    }

    public static TokenUtil getInstance(){
        if(tokenUtil==null){
            tokenUtil = new TokenUtil();
        }
        return tokenUtil;
    }


    public static Request.Builder addUserTokenIfPossible(Context context, Request.Builder builder) {

        if (context != null) {
            String access_token = BaseSpUtils.getInstance().getAccess_token(context);
            if (!Preconditions.isNullOrEmpty(access_token)) {
                // Logs only that a token exists, never the token itself.
                LoggerUtils.fLog().i("access_Token________________present");
            }

            if (!Preconditions.isNullOrEmpty(access_token)) {
                builder.addHeader("Authorization", "Bearer " + access_token);
            }
            // These three headers are added whenever the context is non-null, even with no token.
            // The appVersion value comes from VersionUtils.getVersionName.
            builder.addHeader("system", "1");
            builder.addHeader("appVersion", VersionUtils.getVersionName());
            builder.addHeader("app", "1");
        }

        return builder;
    }

}
