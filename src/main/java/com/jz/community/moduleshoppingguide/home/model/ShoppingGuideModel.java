/*
 * Defines the asynchronous data calls of the shopping-guide home screens. Each method starts a
 * request and, instead of returning a value, reports back through the OnLoadListener it is given,
 * typed to the bean that request yields. Paging calls take a page number and a page size; the rest
 * take channel, category, region or user identifiers.
 */
package com.jz.community.moduleshoppingguide.home.model;

import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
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

import java.util.List;

public interface ShoppingGuideModel {
    void showCategoriesGoodsInfoes(String goodsId, int pageNum, int pageSize, OnLoadListener<GoodsInfo> onLoadListener);

    void getChannelCategories(String regoinId, String channelId, OnLoadListener<List<OverSeasCategoryBean>> onLoadListener);

    void getChannelCategoriesHome(String homeId, OnLoadListener<List<ChunnelCategoriesBean>> onLoadListener);

    void getChannelOutGoods(String channelId, String categoryId, String orderBy, int pageNum, int pageSize, OnLoadListener<CategoriesGoodsBean> onLoadListener);

    void getChannelHomePage(String channelId,OnLoadListener<HomeFindBean> onLoadListener);

    void getHomeRecommend(int pageNum, int pageSize, OnLoadListener<HomeRecommendBean> onLoadListener);

    void getChannelNewborn(int pageNum, int pageSize, OnLoadListener<ChunnelNewbornBean> onLoadListener);

    /**
     * Yields the same CategoriesGoodsBean type as getChannelOutGoods, so one listener type can
     * serve both calls.
     */
    void channelShowCategories(String id, int pageNum, int pageSize, OnLoadListener<CategoriesGoodsBean> onLoadListener);

    void preferentialArea(int pageNum, int pageSize,String firstId,String secondId, OnLoadListener<PreferentialBean> onLoadListener);


    void initGoodsData(String channelId, String orderBy, String id, int pageNumber, int pageSize, OnLoadListener<LimitGoodsBean> onLoadListener);

    /**
     * Reports a plain Integer rather than a bean.
     */
    void unreadCount(String type, OnLoadListener<Integer> onLoadListener);

    /**
     * Takes no request arguments, only the listener.
     */
    void initShareGift( OnLoadListener<ShareBean> onLoadListener);
}
