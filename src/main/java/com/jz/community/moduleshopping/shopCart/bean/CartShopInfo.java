/*
 * Groups one shop's cart lines with the shop id and name, cart type, checked and changed flags, a
 * send type, a sale price string, a discounted flag and the list of CartGoodInfo lines. It only
 * stores these values.
 */
package com.jz.community.moduleshopping.shopCart.bean;

import java.util.List;

/**
 * One shop group of the cart. checked and changed are "Y" or "N"; cartType "1" is a mall shop, "3" an origin one.
 */
public class CartShopInfo {
    private String id;
    private String name;
    private String cartType;
    /**
     * Test with "Y".equals(...); null and "N" both read as not checked.
     */
    private String checked;
    private String changed;
    /**
     * An int code that reads 0 when never set.
     */
    private int send_type;
    /**
     * Money as text; parse it before adding it to line totals.
     */
    private String salePrice;
    /**
     * A primitive, so it reads false when not set.
     */
    private boolean discounted;
    /**
     * Null until set; check it before iterating the lines.
     */
    private List<CartGoodInfo> cartInfos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public int getSend_type() {
        return send_type;
    }

    public void setSend_type(int send_type) {
        this.send_type = send_type;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public List<CartGoodInfo> getCartInfos() {
        return cartInfos;
    }

    public void setCartInfos(List<CartGoodInfo> cartInfos) {
        this.cartInfos = cartInfos;
    }
}
