/*
 * Names five self-address types, each mapped to a string code from "1" to "5".
 */
package com.jz.community.moduleshopping.confirmOrder.enums;

public enum OrderSelfAddressType {

    ORDER_SELF_TYPE_1("1"),
    ORDER_SELF_TYPE_2("2"),
    ORDER_SELF_TYPE_3("3"),
    ORDER_SELF_TYPE_4("4"),
    ORDER_SELF_TYPE_5("5");

    private String orderSelfType;

    private OrderSelfAddressType(String type) {
        orderSelfType = type;
    }

    public String getOrderSelfType() {
        return orderSelfType;
    }

    /**
     * Changing the code here alters that shared enum constant for all code using it.
     */
    public void setOrderSelfType(String orderSelfType) {
        this.orderSelfType = orderSelfType;
    }
}
