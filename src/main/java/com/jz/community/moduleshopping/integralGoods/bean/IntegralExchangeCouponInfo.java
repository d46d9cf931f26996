package com.jz.community.moduleshopping.integralGoods.bean;

/**
 * Answer to a coupon exchange: couponInfo is set when the coupon was received, message otherwise.
 */
public class IntegralExchangeCouponInfo {
    private Object couponInfo;
    private String message;

    public Object getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(Object couponInfo) {
        this.couponInfo = couponInfo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
