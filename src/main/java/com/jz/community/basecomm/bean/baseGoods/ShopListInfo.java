/*
 * Holds one shop's part of an order being submitted: the shop id and name, an optional coupon with
 * its deduction amount, a remark and the GoodInfo lines bought from that shop.
 */
package com.jz.community.basecomm.bean.baseGoods;

import java.util.List;

/**
 * 提交订单里一个店铺的商品
 */
public class ShopListInfo {
    private String shopId;
    private String shopName;
    /**
     * couponId and couponSubMoney are set independently, so an amount can be stored without an id
     * and the other way round.
     */
    private String couponId;
    /**
     * The deduction is a string, so subtracting it from a shop total needs parsing first.
     */
    private String couponSubMoney;
    private String userRemark;
    /**
     * The stored list reference, null until set; changes made through the getter show up here.
     */
    private List<GoodInfo> goodsList;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public String getUserRemark() {
        return userRemark;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public List<GoodInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
