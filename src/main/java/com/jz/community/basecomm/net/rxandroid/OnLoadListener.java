/*
 * Callback interface reporting a load's typed result, or a message plus integer code.
 */
package com.jz.community.basecomm.net.rxandroid;

/**
 * @Description: 加载结果回调接口
 */


public interface OnLoadListener<T> {
    public void onSuccess(T t);
    public void onFail(String msgCode, int code);
}
