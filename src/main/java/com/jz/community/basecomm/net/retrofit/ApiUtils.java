/*
 * Shortcuts that build a Retrofit service interface through a new RequestBuilder; a null or empty
 * requestUrl falls back to the service's default base URL.
 */
package com.jz.community.basecomm.net.retrofit;

import android.content.Context;

public class ApiUtils {
    public static <T> T getApi(Context context, Class<T> apiClass) {
        return new RequestBuilder<T>(context)
                .create(apiClass);
    }

    public static <T> T getApi(Context context, Class<T> apiClass, String requestUrl) {
        return new RequestBuilder<T>(context)
                .create(requestUrl, apiClass);
    }
}
