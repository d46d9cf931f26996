/*
 * Wraps shop flag integers in constants; each constant stores the number passed to its private
 * constructor, and getShopFlag reads it back.
 */
package com.jz.community.moduleshopping.shopCart.bean;

public enum ShopFlagEnum {

    SHOPFLAG_0(0),
    SHOPFLAG_1(1),
    SHOPFLAG_2(2),
    SHOPFLAG_3(2);

    private int shopFlag;

    /**
     * 私有构造,防止被外部调用
     *
     * @param shopFlag
     */
    private ShopFlagEnum(int shopFlag) {
        this.shopFlag = shopFlag;
    }

    public int getShopFlag() {
        return shopFlag;
    }

    public void setShopFlag(int shopFlag) {
        this.shopFlag = shopFlag;
    }
}
