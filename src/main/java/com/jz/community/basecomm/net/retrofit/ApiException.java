/*
 * Turns any Throwable from a Retrofit call into a ResponseThrowable that carries an integer code
 * and a message. For an HttpException it reads the error body into the static bodyString and uses
 * the HTTP status as the code. When the body text is non-empty, it parses the text with JsonUtils
 * as BaseResponseInfo and takes that object's message; an empty body gets a fixed fallback message
 * instead. Any other Throwable is only wrapped, so its code stays 0 and its message stays null.
 */
package com.jz.community.basecomm.net.retrofit;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class ApiException {
    /**
     * Because the field is static, every call shares it; the HTTP branch resets it to empty first
     * so that text from an earlier error is not parsed again.
     */
    private static String bodyString = "";
    public static final String SUCCESS_RESULT = "success";
    public static final int SUC_CODE_200 = 200;
    public static final int FAIL_CODE_303 = 303;
    public static final int FAIL_CODE_409 = 409;

    /**
     * 未授权
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * 禁止访问
     */
    public static final int FORBIDDEN = 403;
    /**
     * 资源不存在
     */
    public static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    public static final int REQUEST_TIMEOUT = 408;
    /**
     * 内部服务器错误
     */
    public static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关错误
     */
    public static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    public static final int GATEWAY_TIMEOUT = 504;

    /**
     * 约定异常
     */
    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ResponseThrowable ex;
            // Calling body.string() consumes the error body, so the text is read once and kept in
            // bodyString for parsing below.
            ResponseBody body = httpException.response().errorBody();
            bodyString = "";
            try {
                if (!Preconditions.isNullOrEmpty(body)) {
                    bodyString = body.string();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // The HTTP status becomes the code whatever the body says: a 404 response gives code
            // 404.
            ex = new ResponseThrowable(e, httpException.code());
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    break;
                case FORBIDDEN:
                    break;
                case NOT_FOUND:
                    break;
                case REQUEST_TIMEOUT:
                    break;
                case GATEWAY_TIMEOUT:
                    break;
                case INTERNAL_SERVER_ERROR:
                    break;
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    break;
            }
            if (!Preconditions.isNullOrEmpty(bodyString)) {

                BaseResponseInfo info = JsonUtils.parseObject(bodyString, BaseResponseInfo.class);
                // When parsing yields nothing, message stays null while code still holds the
                // status.
                if (!Preconditions.isNullOrEmpty(info)) {
                    ex.message = info.getMessage();
                }
            } else {
                ex.message = "服务器异常";
            }
            return ex;
        } else {
            ResponseThrowable ex = new ResponseThrowable(e);
            return ex;
        }
    }

    /**
     * Extends IOException so it can go wherever an IOException is expected; callers such as
     * BaseRxObserver read the public code and message fields directly.
     */
    public static class ResponseThrowable extends IOException {
        public int code;
        public String message;

        public ResponseThrowable(Throwable throwable) {
            super(throwable);
        }

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Builds an error with no cause, from a code and message that are already known.
         */
        public ResponseThrowable(String message, int code) {
            this.code = code;
            this.message = message;
        }
    }
}
