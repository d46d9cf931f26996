/*
 * Retrofit endpoint that POSTs the given request body to the absolute registration URL and emits
 * the parsed RegisterInfo through an RxJava Observable.
 */
package com.jz.community.moduleauthorization.register.net;

import com.jz.community.moduleauthorization.register.bean.RegisterInfo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterApi {

    @POST("https://api.community-app.example/uuc/users/register")
    Observable<RegisterInfo> getRegisterInfo(@Body RequestBody body);
}
