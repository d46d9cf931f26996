/*
 * Adds a single collected flag to the common response fields; it defaults to false.
 */
package com.jz.community.basecomm.bean;

/**
 * 商品/店铺的收藏状态
 */
public class ShopCollectBean extends BaseResponseInfo {
    private boolean collection;

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }
}
