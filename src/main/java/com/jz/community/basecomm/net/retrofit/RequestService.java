/*
 * Creates Retrofit service proxies from a shared Gson instance, the RxJava2 call adapter and an
 * OkHttp client from OkHttpUtil. The constructor copies the context, base URL and error flag from
 * a RequestBuilder. The one-argument createRequest uses that stored URL, which defaults to
 * DEFAULT_URL, while the two-argument form takes the URL it is given. Any exception while building
 * is swallowed and null is returned, for example when Retrofit rejects a base URL that does not
 * end in '/', so callers must check for null.
 */
package com.jz.community.basecomm.net.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jz.community.basecomm.net.OkHttpUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestService<T> {

    private static final String DEFAULT_URL = "https://api.community.example/";
    /**
     * Because it is static, every service shares one Gson; dates use the given pattern, and null
     * fields are kept in serialized JSON.
     */
    static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .enableComplexMapKeySerialization()
            .enableComplexMapKeySerialization()
            .create();
    private String current_url = DEFAULT_URL;
    private Context mContext;
    private boolean isNeedHandleError = true;

    RequestService(RequestBuilder builder) {
        handleParams(builder);
    }

    private void handleParams(RequestBuilder builder) {
        mContext = builder.getContext();
        // Only a non-null URL replaces the default; an empty string is copied unchanged.
        if (builder.getRequestUrl() != null) {
            current_url = builder.getRequestUrl();
        }

        if (builder.getIsNeedHandleErrorBySelf()) {
            isNeedHandleError = false;
        }
    }

    public T createRequest(Class<T> requestApi) {
        Retrofit.Builder builder = null;
        try {
            builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(current_url);
            // The flag passed is true only when the builder asked to handle errors itself.
            builder.client(OkHttpUtil.getOKHttpClientInterceptor(mContext, !isNeedHandleError));
            return builder.build().create(requestApi);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The method declares its own type variable, so it can build any interface, not only the T
     * fixed for this instance.
     */
    public <T> T createRequest(String requestUrl, Class<T> requestApi) {
        Retrofit.Builder builder = null;
        try {
            builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(requestUrl);
            if (builder == null) {
                return null;
            }
            builder.client(OkHttpUtil.getOKHttpClientInterceptor(mContext, !isNeedHandleError));
            return builder.build().create(requestApi);
        } catch (Exception e) {

        }
        return null;
    }


}
