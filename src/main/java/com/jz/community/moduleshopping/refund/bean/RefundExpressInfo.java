/*
 * Pairs a courier name with a tracking number for goods sent back, as a plain holder with no base
 * class and no logic.
 */
package com.jz.community.moduleshopping.refund.bean;

/**
 * 退货寄回的物流信息
 */
public class RefundExpressInfo {

    private String expressName;
    private String expressNum;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }
}
