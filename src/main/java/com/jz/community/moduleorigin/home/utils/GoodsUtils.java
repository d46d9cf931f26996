/*
 * Holds the shared key name used to pass a goods id.
 */
package com.jz.community.moduleorigin.home.utils;

public class GoodsUtils {

    /**
     * 商品详情传递goodsId
     */
    public final static String GOODS_DETAIL_ID = "goodsId";
}
