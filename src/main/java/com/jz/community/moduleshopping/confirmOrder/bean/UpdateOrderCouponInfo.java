/*
 * Groups one shop's goods lines with a chosen coupon: shopId, couponId and couponSubMoney sit at
 * the top, and goodsVoList holds GoodsVoListBean entries with category, goods, sku, price and sum.
 * Callers set every value through setters; nothing is computed here.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import java.util.List;

/**
 * 按店铺查询订单可用优惠券的请求体
 */
public class UpdateOrderCouponInfo {

    private String shopId;
    private String couponId;
    /**
     * couponSubMoney is a String, so arithmetic on it needs parsing; "10" + "5" as text gives
     * "105".
     */
    private String couponSubMoney;
    /**
     * Stored by reference: getGoodsVoList returns the same list passed in, and null until one is
     * set.
     */
    private List<GoodsVoListBean> goodsVoList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponSubMoney() {
        return couponSubMoney;
    }

    public void setCouponSubMoney(String couponSubMoney) {
        this.couponSubMoney = couponSubMoney;
    }

    public List<GoodsVoListBean> getGoodsVoList() {
        return goodsVoList;
    }

    public void setGoodsVoList(List<GoodsVoListBean> goodsVoList) {
        this.goodsVoList = goodsVoList;
    }

    public static class GoodsVoListBean {

        private String goodsCategoriesId;
        private String goodsId;
        /**
         * goodsPrice is also a String, while sum is an int that reads 0 when never set.
         */
        private String goodsPrice;
        private String skuId;
        private int sum;

        public String getGoodsCategoriesId() {
            return goodsCategoriesId;
        }

        public void setGoodsCategoriesId(String goodsCategoriesId) {
            this.goodsCategoriesId = goodsCategoriesId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
