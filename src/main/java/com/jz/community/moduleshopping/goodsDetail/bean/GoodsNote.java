package com.jz.community.moduleshopping.goodsDetail.bean;

/**
 * Number of notes of a goods.
 */
public class GoodsNote {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
