package com.jz.community.moduleshopping.shopCart.bean;

import java.util.List;

/**
 * Cart list answer: valid goods grouped by shop, invalid goods as a flat list, total goods count.
 */
public class NewCartListInfo {
    private List<CartShopInfo> validGoods;
    private List<CartGoodInfo> invalidGoods;
    private int total;

    public List<CartShopInfo> getValidGoods() {
        return validGoods;
    }

    public void setValidGoods(List<CartShopInfo> validGoods) {
        this.validGoods = validGoods;
    }

    public List<CartGoodInfo> getInvalidGoods() {
        return invalidGoods;
    }

    public void setInvalidGoods(List<CartGoodInfo> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
