/*
 * Holds one goods line of an order as id, quantity, price and type, with plain accessors.
 */
package com.jz.community.moduleorigin.order.info;

/**
 * One goods of the order, sent to ask which single-goods activity applies.
 */
public class OriginShopCouponInfo {

    private String productId;
    /**
     * Defaults to 0; nothing checks that it is positive.
     */
    private int productNumber;
    /**
     * Price and type are text, so a receiver must parse or match them as strings.
     */
    private String productPrice;
    private String productType;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
