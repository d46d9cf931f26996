/*
 * Carries an order's review as a single comment string on top of BaseResponseInfo; the string
 * stays null until set.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 订单评价详情
 */
public class EvaluateInfo extends BaseResponseInfo {

    private String orderCommentContent;

    public String getOrderCommentContent() {
        return orderCommentContent;
    }

    public void setOrderCommentContent(String orderCommentContent) {
        this.orderCommentContent = orderCommentContent;
    }
}
