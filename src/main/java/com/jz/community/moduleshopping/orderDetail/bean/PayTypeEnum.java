/*
 * Maps each pay option to a fixed string code through a single constructor.
 */
package com.jz.community.moduleshopping.orderDetail.bean;

/**
 * 电商订单支付方式，getPayType() 为提交给支付接口的 payType
 */
public enum PayTypeEnum {

    PAY_ALIPAY("ALIPAY"),
    PAY_MICROMESSENGER("MICROMESSENGER"),
    PAY_CARDBAGPAY("CARDBAGPAY");

    /**
     * Set only in the constructor; the enum has no setter.
     */
    private String payType;

    PayTypeEnum(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}
