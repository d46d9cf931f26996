/*
 * Groups cart lines under a shop id; the list is null until set and is returned as the same
 * object, so adding to it changes this shop's lines.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import java.util.List;

/**
 * The cart lines of one shop.
 */
public class CartShopInfo {

    private String id; //店铺 id
    private List<CartGoodInfo> cartInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<CartGoodInfo> getCartInfos() {
        return cartInfos;
    }

    public void setCartInfos(List<CartGoodInfo> cartInfos) {
        this.cartInfos = cartInfos;
    }
}
