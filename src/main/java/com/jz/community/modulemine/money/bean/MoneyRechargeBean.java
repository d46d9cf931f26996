/*
 * Holds the single text value returned by the recharge order call, null until set.
 */
package com.jz.community.modulemine.money.bean;

/**
 * 充值下单结果（wlt/card/pay）：data 为交给支付渠道的支付参数
 */
public class MoneyRechargeBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
