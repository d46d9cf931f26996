package com.jz.community.moduleshow.discovery.service;

/**
 * 请求结果监听
 */
public abstract class UploadCallback {

    /**
     * 上传进度监听
     */
    public void onLoading(long current,long total) {

    }
}
