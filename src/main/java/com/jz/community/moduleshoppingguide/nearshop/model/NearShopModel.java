/*
 * Contract for the near-shop data source. Each method starts a load and reports its result
 * asynchronously through the OnLoadListener it receives, instead of returning a value. The paging
 * calls take pageNum and pageSize as ints. The other calls take string ids or filters, and one
 * takes an array of cart ids.
 */
package com.jz.community.moduleshoppingguide.nearshop.model;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.rxandroid.OnLoadListener;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.FloorGoodsInfoesBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.NearShopCategoryBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopDownStairsBean;
import com.jz.community.moduleshoppingguide.nearshop.bean.ShopInfoBean;

import java.util.List;

public interface NearShopModel {

    void showShopCategorys(String catId, OnLoadListener<CategoriesBean> listener);

    /**
     * Takes eight filter values plus the listener. pageNum, pageSize and hasStock are ints, and
     * the other five are Strings.
     */
    void showShopDownStairs(int pageNum, int pageSize,
                            String department,
                            String materialName,
                            String minStorageDate,
                            String maxStorageDate,
                            String searchKey,
                            int hasStock, OnLoadListener<ShopDownStairsBean> listener);

    void floorGoodsInfoes(String department, String createdate, OnLoadListener<FloorGoodsInfoesBean> listener);

    void nearShopInfoes(String department, OnLoadListener<ShopInfoBean> listener);

    /**
     * Takes boxed Long cart ids in an array, so several entries can be removed in one call.
     */
    void deleteCartGoodsInfo(Long[] deletecartids, OnLoadListener<BaseResponseInfo> listener);

    void getNearShopGoods(int pageNum, int pageSize, String department, OnLoadListener<BaseGoodsInfo> io);

    /**
     * The result type is a List, so the listener gets the categories as one collection.
     */
    void nearShopCategory(String enterpriseId, OnLoadListener<List<NearShopCategoryBean>> listener);
}
