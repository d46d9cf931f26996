package com.jz.community.moduleshow.discovery.service;

/**
 * 上传进度监听
 */

public interface OnProgressListener {

    /**
     * 上传刷新
     */
    void onRefresh();

    /**
     * 进度条
     *
     * @param currentbytes 当前字节数
     *
     */
    void onProgress(long currentbytes);

    /**
     * 错误信息
     */
    void onError();

    /**
     * 上传成功
     */
    void onSuccess();

    /**
     * 再次尝试上传
     */
    void onFail();


    /**
     * Separate from onError. Every implementer must define both, because all methods here are
     * abstract.
     */
    void sendError();
}
