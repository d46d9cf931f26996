/*
 * Declares the goods detail screen's two data requests. Neither returns a value; each reports its
 * outcome later through the supplied OnLoadListener callbacks.
 */
package com.jz.community.moduleshopping.goodsDetail.model;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshopping.goodsDetail.bean.GoodsDetailInfo;

public interface GoodsDetailModel {

    void requestGoodsDetailInfo(String url, OnLoadListener<GoodsDetailInfo> listener);

    void requestDetailShopInfo(String goodsId,String shopId,OnLoadListener<BaseGoodsInfo> listener);



}
