/*
 * Retrofit declarations for the three endpoints, each with an absolute URL and each returning an
 * RxJava Observable. The model subscribes to these; nothing here runs until then.
 */
package com.jz.community.moduleshopping.timeLimit.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitGoodsInfo;
import com.jz.community.moduleshopping.timeLimit.bean.LimitTimeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LimitNetApi {
    @GET("https://api.shop.example/sale/time-buy/app/list")
    Observable<List<LimitTimeBean>> initTimeData(
            @Query("cityCode") String cityCode);

    /**
     * The slot id fills the path segment; page, size and cityCode go into the query string.
     */
    @GET("https://api.shop.example/sale/time-buy/app/{id}")
    Observable<LimitGoodsInfo> initGoodsData(
            @Path("id") String id, @Query("page") int pageOne,
            @Query("size") int sizeOne, @Query("cityCode") String cityCode);

    /**
     * Although this is a POST, all three values travel as query parameters and no request body is
     * declared.
     */
    @POST("https://api.shop.example/sale/time-buy/app/remind")
    Observable<BaseResponseInfo> sendTips(@Query("id") long id, @Query("activityTime") String activityTime, @Query("status") int status);

}
