/*
 * Request body for collecting a goods. It pairs the goods id with a platform id, and both are set
 * before sending.
 */
package com.jz.community.moduleorigin.goods_detail.bean;

/**
 * Request body for collecting a goods.
 */
public class GoodsCollection {

    private String goodsId;
    /**
     * Sent together with goodsId in the same body.
     */
    private String platformId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
