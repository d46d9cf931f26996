/*
 * Pairs an order id with an int mark. An absent mark reads 0, which the class comment treats as no
 * coupon.
 */
package com.jz.community.moduleshopping.orderList.bean;

/**
 * 订单的优惠券标记，mark 非 0 时确认收货可领券
 */
public class CouponInfoOrderBean {

    private String orderId;
    private int mark;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
