/*
 * Retrofit endpoint definitions. getGoodsDetailInfo issues a GET to whatever full URL the caller
 * supplies, while getShopInfo calls a fixed address with filter, page and size query parameters.
 */
package com.jz.community.moduleshopping.goodsDetail.net;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoodsDetailApi {
    @GET
    Observable<GoodsDetailInfo> getGoodsDetailInfo(@Url String detailUrl);

    @GET("https://api.shop.example/gds/goods-sqrs")
    Observable<BaseGoodsInfo> getShopInfo(@Query("filter") String filter,
                                          @Query("page") int page,
                                          @Query("size") int size);


}
