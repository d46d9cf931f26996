/*
 * Declares the Retrofit endpoints the near-shop screens use, each returning an RxJava Observable
 * of the parsed response. They cover the nearby shop listing, goods categories, shop goods pages,
 * batch cart deletion, shop details, floor goods and first-level floor categories. Every
 * annotation holds an absolute URL, which Retrofit uses in place of the base URL.
 */
package com.jz.community.moduleshoppingguide.nearshop.net;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.FloorGoodsInfoesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NearShopNetApi {
    /**
     * Parameter names differ from the query keys: pageSize goes out as "size", msg as "message",
     * type as "mainBusinessId", scope as "limitDistance" and platformId as "sort".
     */
    @GET("https://api.shopguide.example/shp/shop-down-stairs")
    Observable<ShopDownStairsBean> showShopDownStairs(@Query("page")int page, @Query("size") int pageSize,
                                                      @Query("longitude") String longitude, @Query("latitude") String latitude,
                                                      @Query("message") String msg, @Query("mainBusinessId") String type,
                                                      @Query("limitDistance") String scope, @Query("sort") int platformId);


    @GET("https://api.shopguide.example/gds/categories")
    Observable<CategoriesBean> showShopCategorys(@Query("filter") String spid);

    /**
     * GetShopGoodsTask reaches this same endpoint with a filter of the form
     * shopId::…|shopCategoryId::…|title::….
     */
    @GET("https://api.shopguide.example/gds/goods-sqrs")
    Observable<BaseGoodsInfo> getNearShopGoods(@Query("page") int page, @Query("size") int pageSize, @Query("filter") String filter);


    // 删除/购物车/批量删除购物车商品
    @DELETE("https://api.shopguide.example/cat/carts")
    Observable<BaseResponseInfo> getDeleteCartGoods(@Query("cartIds") Long[] cartItemIds);


    /*门店*/
    @GET("https://api.shopguide.example/shp/shops/{shop-id}")
    Observable<ShopInfoBean> nearShopInfoes(@Path("shop-id") String spid);


    /**
     * searchWords is sent under the query key "title".
     */
    @GET("https://api.shopguide.example/gds/floor/goods-sqrs")
    Observable<FloorGoodsInfoesBean> floorGoodsInfoes(@Query("shopId") String shopId, @Query("title")  String searchWords);

    /*获取店铺一级类目*/
    @GET("https://api.shopguide.example/gds/floor-category-sqrs")
    Observable<List<NearShopCategoryBean>> nearShopCategory(@Query("shopId")String shopId);


}
