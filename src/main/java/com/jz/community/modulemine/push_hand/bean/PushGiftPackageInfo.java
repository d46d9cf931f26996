/*
 * Holds a goods icon and goods id as strings with plain getters and setters; nothing is checked or
 * converted when they are set.
 */
package com.jz.community.modulemine.push_hand.bean;

public class PushGiftPackageInfo {

    private String goodsIcon;
    private String goodsId;

    public String getGoodsIcon() {
        return goodsIcon;
    }

    public void setGoodsIcon(String goodsIcon) {
        this.goodsIcon = goodsIcon;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
