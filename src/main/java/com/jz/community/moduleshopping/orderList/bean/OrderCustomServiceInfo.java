/*
 * Carries a single userId string on top of BaseResponseInfo, null until set.
 */
package com.jz.community.moduleshopping.orderList.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 订单客服信息
 */
public class OrderCustomServiceInfo extends BaseResponseInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
