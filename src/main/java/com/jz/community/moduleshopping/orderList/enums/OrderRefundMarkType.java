/*
 * Pairs each refund-mark constant with a status string, "0" through "9" and "12". It also declares
 * three int order-type constants, 0 to 2, which stand apart from the enum values.
 */
package com.jz.community.moduleshopping.orderList.enums;

public enum OrderRefundMarkType {

    ORDER_REFUND_STATUS_0("0"),
    ORDER_REFUND_STATUS_1("1"),

    ORDER_REFUND_STATUS_2("2"),
    ORDER_REFUND_STATUS_3("3"),

    ORDER_REFUND_STATUS_4("4"),
    ORDER_REFUND_STATUS_5("5"),

    ORDER_REFUND_STATUS_6("6"),
    ORDER_REFUND_STATUS_7("7"),

    ORDER_REFUND_STATUS_8("8"),
    ORDER_REFUND_STATUS_9("9"),

    ORDER_REFUND_STATUS_12("12");

    private String orderRefundStatus;

    public static final int ORDER_TYPE_0 = 0;
    public static final int ORDER_TYPE_1 = 1;
    public static final int ORDER_TYPE_2 = 2;


    private OrderRefundMarkType(String orderRefundStatus) {
        this.orderRefundStatus = orderRefundStatus;
    }

    public String getOrderRefundStatus() {
        return orderRefundStatus;
    }

    /**
     * Changes the string on the shared constant, so every holder of that constant sees the new
     * value.
     */
    public void setOrderRefundStatus(String orderRefundStatus) {
        this.orderRefundStatus = orderRefundStatus;
    }
}
