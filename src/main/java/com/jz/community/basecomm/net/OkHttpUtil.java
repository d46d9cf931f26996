/*
 * Static HTTP helper built on one lazily created OkHttpClient whose interceptors run the
 * app.server rewrite and then the 401 check. get encodes params into the query, while post, put,
 * patch and delete go through send with a JSON body, and postMultiFile builds a multipart form.
 * Each of these ends in execute, which adds the token, runs the call synchronously and reduces the
 * response to text or null. getOKHttpClientInterceptor derives Retrofit clients from the same
 * shared client, so they get the same rewrite and refresh behaviour.
 */
package com.jz.community.basecomm.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jz.community.basecomm.base.BaseApplication;
import com.jz.community.basecomm.net.body.JsonBody;
import com.jz.community.basecomm.net.retrofit.ApiException;
import com.jz.community.basecomm.net.retrofit.ErrorHandle;
import com.jz.community.basecomm.reflection.refreshtoken.RefreshTokenActionReflectUtils;
import com.jz.community.basecomm.token.TokenUtil;
import com.jz.community.basecomm.utils.ActivityUtil;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 所有网络请求的出口。get/post/put/patch/delete 是同步请求（在 RxTask 的后台线程里调用），返回响应体文本，
 * 请求失败返回 null；非 2xx 的响应体只在 isNeedErrorBody 为 true 或带了 ResponseCallback 时返回。
 * 参数：get 拼到 query，其余方法以 JSON 请求体发送。登录后的 token 由 TokenUtil 加到请求头；
 * 登录用户的请求被拒（401）时在主线程刷新 token，以前台页面为上下文（刷新失效时要弹登录对话框）。
 * Retrofit 从 getOKHttpClientInterceptor 取客户端。
 * 系统属性 app.server（如 http://127.0.0.1:8080）设置后，每个请求的协议、主机、端口都改为它，
 * 路径和 query 不变，原主机放在请求头 X-Original-Host；未设置时不做改动。
 */
public class OkHttpUtil {

    public static final String SERVER_PROPERTY = "app.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    /**
     * Created once by getClient, then shared by every request here and by each Retrofit client
     * derived from it.
     */
    private static OkHttpClient okHttpClient;

    /**
     * app.server 改写
     */
    private static final Interceptor SERVER_INTERCEPTOR = chain -> chain.proceed(redirect(chain.request()));

    /**
     * 登录用户的请求被拒时刷新 token；刷新请求本身被拒时不再刷新
     */
    private static final Interceptor REFRESH_TOKEN_INTERCEPTOR = chain -> {
        // The response passes back unchanged in every case; the refresh is only posted, so the
        // caller still receives the 401.
        Response response = chain.proceed(chain.request());
        // The path check stops a rejected refresh call from triggering another refresh, and
        // logged-out users never trigger one.
        if (response.code() == ApiException.UNAUTHORIZED && BaseSpUtils.getInstance().getIsLogin(BaseApplication.mContext)
                && !chain.request().url().encodedPath().endsWith("/refreshToken")) {
            // Posting to the main looper puts the page start on the UI thread; the current
            // activity is read when the post runs, not when the 401 arrived.
            new Handler(Looper.getMainLooper()).post(() ->
                    RefreshTokenActionReflectUtils.jumpRefreshTokenPage(ActivityUtil.currentActivity()));
        }
        return response;
    };

    static Request redirect(Request request) {
        // Read on every request, so setting or clearing the property takes effect from the next
        // call.
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty, unset or unparseable value yields null, and the request goes out untouched.
        HttpUrl target = Preconditions.isNullOrEmpty(server) ? null : HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url();
        // Example: with app.server pointing at a local http server on port 8080, a request to host
        // H at /a?b=1 goes to that server over http at /a?b=1, carrying X-Original-Host H. A
        // target without a port uses its scheme's default port.
        return request.newBuilder()
                .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                .header(ORIGINAL_HOST_HEADER, url.host())
                .build();
    }

    /**
     * synchronized so that concurrent first calls still build a single client.
     */
    private static synchronized OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(SERVER_INTERCEPTOR).addInterceptor(REFRESH_TOKEN_INTERCEPTOR).build();
        }
        return okHttpClient;
    }

    /**
     * Retrofit 用的客户端：带 token；isNeedHandleErrorBySelf 为 false 时由 ErrorHandle 统一整理响应体
     */
    public static OkHttpClient getOKHttpClientInterceptor(Context context, boolean isNeedHandleErrorBySelf) {
        // newBuilder copies the shared client's settings, so adding interceptors to this builder
        // leaves the shared client unchanged.
        OkHttpClient.Builder builder = getClient().newBuilder();
        // Index 0 makes the token interceptor run first, so the token is in place before the
        // rewrite and the 401 check see the request.
        builder.interceptors().add(0, chain -> chain.proceed(
                TokenUtil.addUserTokenIfPossible(context, chain.request().newBuilder()).build()));
        if (!isNeedHandleErrorBySelf) {
            // Index 1 wraps the rest of the chain, so ErrorHandle receives the response after the
            // rewrite and the 401 check have run.
            builder.interceptors().add(1, chain -> new ErrorHandle(context).handleResponseError(chain.proceed(chain.request())));
        }
        return builder.build();
    }

    public static String get(String url) {
        return get(url, null, null);
    }

    public static String get(String url, Map<String, ?> params) {
        return get(url, params, null);
    }

    public static String get(String url, Map<String, ?> params, ResponseCallback callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL returns null at once, and the callback is never called.
        if (httpUrl == null) {
            return null;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Entries with null values are left out of the query; other values go in as
                // String.valueOf text.
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return execute(new Request.Builder().url(urlBuilder.build()).get(), false, callback);
    }

    public static String post(String url) {
        return post(url, new HashMap<>(), false, null);
    }

    public static String post(String url, Map<String, ?> params) {
        return post(url, params, false, null);
    }

    public static String post(String url, Map<String, ?> params, boolean isNeedErrorBody) {
        return post(url, params, isNeedErrorBody, null);
    }

    public static String post(String url, Map<String, ?> params, ResponseCallback callback) {
        return post(url, params, false, callback);
    }

    public static String post(String url, Map<String, ?> params, boolean isNeedErrorBody, ResponseCallback callback) {
        return send(url, "POST", params, isNeedErrorBody, callback);
    }

    public static String put(String url, Map<String, ?> params) {
        return put(url, params, false, null);
    }

    public static String put(String url, Map<String, ?> params, boolean isNeedErrorBody) {
        return put(url, params, isNeedErrorBody, null);
    }

    public static String put(String url, Map<String, ?> params, ResponseCallback callback) {
        return put(url, params, false, callback);
    }

    public static String put(String url, Map<String, ?> params, boolean isNeedErrorBody, ResponseCallback callback) {
        return send(url, "PUT", params, isNeedErrorBody, callback);
    }

    public static String patch(String url, ResponseCallback callback) {
        return patch(url, new HashMap<>(), callback);
    }

    public static String patch(String url, Map<String, ?> params, ResponseCallback callback) {
        return send(url, "PATCH", params, false, callback);
    }

    public static String delete(String url, Map<String, ?> params) {
        return delete(url, params, null);
    }

    public static String delete(String url, Map<String, ?> params, ResponseCallback callback) {
        return send(url, "DELETE", params, false, callback);
    }

    /**
     * multipart 上传：params 为表单字段，filePaths 里的每个文件都以 fileKey 为字段名
     */
    public static String postMultiFile(String url, Map<String, ?> params, String fileKey, List<String> filePaths) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Unlike get, null values are not skipped here; String.valueOf turns them into the
                // text null.
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                // Each path becomes its own part under the same fileKey, named after the file and
                // sent as application/octet-stream.
                body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        return execute(new Request.Builder().url(url).post(body.build()), false, null);
    }

    private static String send(String url, String method, Map<String, ?> params, boolean isNeedErrorBody, ResponseCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url).method(method, new JsonBody(params == null ? new HashMap<>() : params));
        } catch (IllegalArgumentException e) {
            LoggerUtils.fLog().i(method + " " + url + ": " + e.getMessage());
            return null;
        }
        return execute(builder, isNeedErrorBody, callback);
    }

    private static String execute(Request.Builder builder, boolean isNeedErrorBody, ResponseCallback callback) {
        // Every request made through execute gets the token here, including multipart uploads.
        TokenUtil.addUserTokenIfPossible(BaseApplication.mContext, builder);
        Request request = builder.build();
        // try-with-resources closes the response even if reading the body or the callback throws.
        try (Response response = getClient().newCall(request).execute()) {
            String body = response.body() == null ? null : response.body().string();
            if (callback != null) {
                callback.onResponse(response);
            }
            // Example: a 404 with isNeedErrorBody false and no callback returns null; the same 404
            // with a callback returns its body text.
            return response.isSuccessful() || isNeedErrorBody || callback != null ? body : null;
        } catch (IOException e) {
            LoggerUtils.fLog().i(request.method() + " " + request.url() + ": " + e);
            if (callback != null) {
                callback.onFailure(e);
            }
            return null;
        }
    }
}
