/*
 * Collects a context, an optional base URL and an error-handling flag, then hands itself to
 * RequestService, which copies them once in its constructor. Setters must therefore run before
 * build or create. create with a null or empty URL uses the URL already configured on the builder,
 * and any other URL is passed straight to the service.
 */
package com.jz.community.basecomm.net.retrofit;

import android.content.Context;

import com.jz.community.basecomm.utils.Preconditions;

public class RequestBuilder<T> {

    private Context context;
    private String requestUrl;
    private Class<T> requestApi;

    private boolean isNeedHandleErrorBySelf;

    public RequestBuilder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public RequestBuilder setRequestUrl(String url) {
        this.requestUrl = url;
        return this;
    }

    /**
     * When true, RequestService passes true to OkHttpUtil when it builds its client; the default
     * false makes it pass false.
     */
    public RequestBuilder setIsNeedHandleErrorBySelf(boolean isNeedHandleErrorBySelf) {
        this.isNeedHandleErrorBySelf = isNeedHandleErrorBySelf;
        return this;
    }

    public RequestBuilder setRequestApi(Class<T> requestApi) {
        this.requestApi = requestApi;
        return this;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<T> getRequestApi() {
        return requestApi;
    }

    public boolean getIsNeedHandleErrorBySelf() {
        return isNeedHandleErrorBySelf;
    }

    public RequestService build() {

        return new RequestService(this);
    }


    public <T> T create(Class<T> tClass){
        return create(null,tClass);
    }
    public <T> T create(String requestUrl, Class<T> tClass){
       // The first branch still honours a URL set through setRequestUrl, while the second uses
       // only the argument.
       return Preconditions.isNullOrEmpty(requestUrl) ? new RequestService<T>(this).createRequest(tClass):new RequestService<T>(this).createRequest(requestUrl,tClass);
    }


}
