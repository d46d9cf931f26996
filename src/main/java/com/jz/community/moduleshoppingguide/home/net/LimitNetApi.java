/*
 * Declares a Retrofit call that posts a limited-time sale reminder, with the product id, start
 * time and status sent as query parameters rather than in a body. The response arrives as an
 * RxJava Observable of BaseResponseInfo.
 */
package com.jz.community.moduleshoppingguide.home.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LimitNetApi {
    /**
     * 发送or端消下架提醒
     * @param productId                  id
     * @param beginTime                   开抢时间
     * @param status                    状态
     */
    @POST("https://api.shop.example/sale/time-buy/app/remind")
    Observable<BaseResponseInfo> sendTips(@Query("id") long productId,
                                          @Query("activityTime") String beginTime,
                                          @Query("status") int status);
}
