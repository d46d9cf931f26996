/*
 * Delivers a request's result string, or a tag and error code.
 */
package com.be.qlib;

public interface QDDHttpCallback {

    /**
     * 成功回调
     */
    void onSuccess(String result);

    void onError(String Tag,String errorCode);

    void onFailed(String Tag,String errorCode);
}
