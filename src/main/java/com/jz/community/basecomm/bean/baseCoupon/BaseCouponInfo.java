/*
 * Adds one untyped couponInfo payload to the shared response type, so callers must cast it to the
 * shape they expect.
 */
package com.jz.community.basecomm.bean.baseCoupon;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 领取优惠券的返回
 */
public class BaseCouponInfo extends BaseResponseInfo {
    private Object couponInfo;

    public Object getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(Object couponInfo) {
        this.couponInfo = couponInfo;
    }
}
