/*
 * Maps order states to string codes of the form group-detail, where the digit before the dash is
 * the group given in the field comment. It also holds payment marker strings, FUNMARK_1 to
 * FUNMARK_7, as plain constants unrelated to the enum values. No lookup from a code string back to
 * a constant exists here.
 */
package com.jz.community.basecomm.bean.enums;

public enum OrderStatusType {

    /**
     *  本地订单 订单状态分类
     *  0-00 0-待付款, 0-01 0-已付款 0-02 0-待收货，0-03 0-待送货 0-04 0-待发货
     *  1-01 1-用户取消关闭, 1-02 1-商家取消关闭 1-03 1-系统关闭、超时关闭, 1-04 1-商家拒绝关闭 1-05 部分退款取消订单（例如：套餐退款）
     *  2-01 2-成功订单未评价, 2-02 2-成功订单已评价 订单已完成
     *  3-01 3-退款申请中，未审核, 3-02 3-商家审核中  3-03 订单款项已退完
     */
    ORDER_UNPAID_PAY_STATUS("0-00"),
    ORDER_ALREADY_PAY_STATUS("0-01"),

    ORDER_RECEIPT_STATUS("0-02"),
    ORDER_DELIVERY_STATUS("0-03"),
    ORDER_SHIPPED_STATUS("0-04"),

    ORDER_USER_CLOSE_STATUS("1-01"),
    ORDER_MERCHANT_CLOSE_STATUS("1-02"),
    ORDER_SYSTEM_CLOSE_STATUS("1-03"),
    ORDER_MERCHANT_REFUSAL_CLOSE_STATUS("1-04"),
    ORDER_PART_CANCEL_STATUS("1-05"),

    ORDER_SUCCESS_STATUS("2-01"),
    ORDER_SUCCESS_EVALUATED_STATUS("2-02"),

    ORDER_APPLY_REFUND_STATUS("3-01"),
    ORDER_APPLY_REFUND_BUSINESS_STATUS("3-02"),
    ORDER_REFUNDED_STATUS("3-03"),

    ;
    ///订单状态（O-待付款    1-已关闭   2-已完成   3-退款中）
    private String orderStatus;
    //通用funMark 1-支付宝支付，4-微信支付 5-线下支付（货到付款或者收款帐号）

    public final static String FUNMARK_1="1";
    public final static String FUNMARK_4="4";
    public final static String FUNMARK_5="5";
    public final static String FUNMARK_7="7";



    OrderStatusType(String orderStatus){
        this.orderStatus=orderStatus;
    }

    /**
     * Returns the code given to the constructor; for example, ORDER_SUCCESS_STATUS yields "2-01".
     * Callers match a received status by comparing it with this string.
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
