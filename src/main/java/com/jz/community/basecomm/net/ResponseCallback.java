/*
 * execute calls onResponse for every status it receives, and onFailure only when an IOException
 * ends the call.
 */
package com.jz.community.basecomm.net;

import java.io.IOException;

import okhttp3.Response;

/**
 * OkHttpUtil 的同步请求回调：请求返回前调用，onResponse 拿到的是已读完响应体的 Response（可读状态码、头）
 */
public interface ResponseCallback {

    void onResponse(Response response);

    void onFailure(IOException e);
}
