/*
 * Declares a Retrofit endpoint that sends an HTTP DELETE with each given id as its own cartIds
 * query parameter plus platformId, returning the reply as an RxJava Observable.
 */
package com.jz.community.moduleshopping.shop.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Query;

public interface ShopApi {

    /**
     * 删除购物车商品
     */
    @DELETE("https://api.shop.example/cat/carts")
    Observable<BaseResponseInfo> getDeleteCartGoods(@Query("cartIds") long[] goodsIds, @Query("platformId") String platformId);
}
