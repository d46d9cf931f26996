/*
 * Retrofit interface with one POST that sends a raw request body and emits the reply parsed as
 * BaseShareCode through an RxJava Observable.
 */
package com.jz.community.moduleshopping.examine.net;

import com.jz.community.basecomm.bean.BaseShareCode;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApplyPushHandApi {

    @POST("https://api.community-shop.example/shr/wechat-messages")
    Observable<BaseShareCode> pushHandShareCodeInfo(@Body RequestBody body);
}
