package com.jz.community.moduleshopping.shopCart.bean;

/**
 * Named delivery types; getSendType() returns the wire value (1 express, 2 pickup at the shop).
 */
public enum SendTypeEnum {
    RECODE_0(0),
    RECODE_1(1),
    RECODE_2(2);

    private int sendType;

    private SendTypeEnum(int sendType) {
        this.sendType = sendType;
    }

    public int getSendType() {
        return sendType;
    }
}
