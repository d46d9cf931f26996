/*
 * Carries the coupon choices for an order, split into platform coupons and merchant coupons
 * grouped by shop. It is the value handed back through requestOrderPlatformAndShopCouponInfo in
 * ConfirmOrderModel.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import com.jz.community.basecomm.bean.coupon.BaseOrderCouponInfo;

import java.util.List;

public class OrderCouponInfo {

    /**
     * One entry per shop. It is null until the setter is called, and the getter hands back the
     * same list object rather than a copy.
     */
    private List<MerchantCouponsBean> merchantCoupons;
    private List<BaseOrderCouponInfo> platformCoupons;

    public List<MerchantCouponsBean> getMerchantCoupons() {
        return merchantCoupons;
    }

    public void setMerchantCoupons(List<MerchantCouponsBean> merchantCoupons) {
        this.merchantCoupons = merchantCoupons;
    }

    public List<BaseOrderCouponInfo> getPlatformCoupons() {
        return platformCoupons;
    }

    public void setPlatformCoupons(List<BaseOrderCouponInfo> platformCoupons) {
        this.platformCoupons = platformCoupons;
    }

    /**
     * Pairs a shop id string with that shop's coupons, reusing the same BaseOrderCouponInfo type
     * as the platform list.
     */
    public static class MerchantCouponsBean {


        /**
         * shopId : 16736975909977'
         * couponList : ["List类型<BaseOrderCouponInfo>"]
         */

        private String shopId;

        private List<BaseOrderCouponInfo> couponList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public List<BaseOrderCouponInfo> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<BaseOrderCouponInfo> couponList) {
            this.couponList = couponList;
        }
    }
}
