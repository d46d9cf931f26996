/*
 * Retrofit interface with one RxJava call that POSTs a goods favourite action, taking an int
 * action query value and a raw request body, and parsed into GoodsCollection.
 */
package com.jz.community.moduleorigin.goods_detail.net;

import com.jz.community.moduleorigin.goods_detail.bean.GoodsCollection;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OriginGoodsDetailApi {

    /**
     * 产品收藏
     * @param action
     */
    @POST("https://api.favorites-host.example/fav/favorate-goods/")
    Observable<GoodsCollection> goodsCollection(@Query("action") int action, @Body RequestBody requestBody);
}
