/*
 * Declares Retrofit POST calls that apply as a push hand, complete an application and request a
 * share code. Each takes a prebuilt RequestBody and returns an RxJava Observable of the parsed
 * reply. Full URLs are given, so Retrofit's base URL is not used.
 */
package com.jz.community.modulemine.push_hand.net;

import com.jz.community.basecomm.bean.BaseShareCode;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApplyPushHandApi {
    //申请成为推手
    @POST("https://api.service.example/fcb/users/groupLeader")
    Observable<PushHandApply> addPushHandApplyInfo(@Body RequestBody jsonBody);
    //完善推手申请信息
    @POST("https://api.service.example/fcb/users/groupLeader/complete")
    Observable<PushHandApply> modifyPushHandApplyInfo(@Body RequestBody jsonBody);

    /**
     * Unlike the two calls above, this reply is parsed as BaseShareCode.
     */
    @POST("https://api.service.example/shr/wechat-messages")
    Observable<BaseShareCode> pushHandShareCodeInfo(@Body RequestBody jsonBody);
}
