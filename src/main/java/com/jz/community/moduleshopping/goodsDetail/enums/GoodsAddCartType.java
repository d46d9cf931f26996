package com.jz.community.moduleshopping.goodsDetail.enums;

/**
 * Goods detail add-to-cart pop show types; getType() is the number the pop and the cart request use.
 */
public enum GoodsAddCartType {
    TYPE_1(1),
    TYPE_2(2),
    TYPE_3(3),
    TYPE_5(5),
    TYPE_6(6);

    private int type;

    private GoodsAddCartType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
