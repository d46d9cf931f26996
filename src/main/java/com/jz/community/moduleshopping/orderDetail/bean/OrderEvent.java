/*
 * Plain event object carrying one int order type, which reads 0 until set.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

/**
 * 订单变化事件，orderType 为 1 时订单列表重新加载
 */
public class OrderEvent {

    private int orderType;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
