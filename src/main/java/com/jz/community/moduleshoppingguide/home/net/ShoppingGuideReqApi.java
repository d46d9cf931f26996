/*
 * Declares the Retrofit endpoints the shopping guide home uses as an RxJava alternative to the
 * RxTask classes in this package. Each method names an absolute URL, so Retrofit sends it as
 * written instead of resolving it against a base URL. Arguments marked @Path fill the placeholder
 * in the path, and @Query arguments are appended to the query string. Several of these methods
 * match a task above: chunnelShowCategories, getChunnelHomePage, getChunnelCategoriesHome and
 * getHomeRecommend. Here page and size are ints rather than strings, and platformId is always an
 * explicit argument.
 */
package com.jz.community.moduleshoppingguide.home.net;

import com.jz.community.moduleshoppingguide.home.bean.CategoriesGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelCategoriesBean;
import com.jz.community.moduleshoppingguide.home.bean.ChunnelNewbornBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeFindBean;
import com.jz.community.moduleshoppingguide.home.bean.HomeRecommendBean;
import com.jz.community.moduleshoppingguide.home.bean.LimitGoodsBean;
import com.jz.community.moduleshoppingguide.home.bean.OverSeasCategoryBean;
import com.jz.community.moduleshoppingguide.home.bean.PreferentialBean;
import com.jz.community.moduleshoppingguide.home.bean.ShareBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.GoodsInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShoppingGuideReqApi {

    //获取指定标签下的商品
    @GET("https://api.shop.example/chn/chunnel-show-categories/{showCategoryId}")
    Observable<CategoriesGoodsBean> chunnelShowCategories(@Path(value = "showCategoryId") String showCategoryId,
                                                                            @Query("cityCode") String cityCode,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size);

    //获取指定店铺标签下的商品
    @GET("https://api.shop.example/chn/chunnel-show-categories-shop")
    Observable<CategoriesGoodsBean> channelOutCategories(@Query("showCategoryId") String showCategoryId,
                                                                            @Query("cityCode") String cityCode,
                                                                            @Query("shopId") String shopId,
                                                                            @Query("sort") String sort,
                                                                            @Query("page") int page,
                                                                            @Query("size") int size);

    //获取商品信息
    @GET("https://api.shop.example/gds/goods-sqrs")
    Observable<GoodsInfo> showGoodsInfo(@Query("filter") String filter,
                                        @Query("page") int page,
                                        @Query("size") int size);


    //分享有礼
    @GET("https://api.shop.example/rps/sharepageurl")
    Observable<ShareBean> initShareGift();

    //获取限时特价信息
    @GET("https://api.shop.example/sale/time-buy/app/top")
    Observable<LimitGoodsBean> initGoodsData(@Query("cityCode") String cityCode);

    //查询是否有未读消息
    @GET("https://api.shop.example/bms/unreadcount")
    Observable<Integer> unreadCount(@Query("type") String type);
    //获取频道主页
    @GET("https://api.shop.example/chn/chunnel-home-page")
    Observable<HomeFindBean> getChunnelHomePage(@Query("cityCode") String cityCode,
                                                                        @Query("platformId") String platformId);

    //获取首页标签
    @GET("https://api.shop.example/chn/chunnel-categories/cityCode")
    Observable<List<ChunnelCategoriesBean>> getChunnelCategoriesHome(@Query("cityCode") String cityCode,
                                                                                          @Query("platformId") String platformId);

    //跨境
    @GET("https://api.shop.example/chn/chunnel-categories-sqr/cityCode")
    Observable<List<OverSeasCategoryBean>> getChunnelCategories(@Query("categoryId") String categoryId,
                                                                                          @Query("cityCode") String cityCode,
                                                                                          @Query("platformId") String platformId);
    //首页优惠精选
    @GET("https://api.shop.example/gds/sqrs/preferential-area")
    Observable<PreferentialBean> preferentialArea(@Query("page") int page,
                                                                          @Query("size")  int size,
                                                                          @Query("cityCode") String cityCode,
                                                                          @Query("message") String message);

    //新人专享
    @GET("https://api.shop.example/yhq/coupon/new-user")
    Observable<ChunnelNewbornBean> getChunnelNewborn(@Query("page") int page,
                                                                             @Query("size") int size,
                                                                             @Query("appCode") String appCode);

    //获取首页推荐商品
    @GET("https://api.shop.example/chn/chunnel-recommend")
    Observable<HomeRecommendBean> getHomeRecommend(@Query("page") int page,
                                                               @Query("size")  int size,
                                                               @Query("platformId") String platformId);
}
