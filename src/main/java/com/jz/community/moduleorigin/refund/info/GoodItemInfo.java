/*
 * Carries one order item's identifiers, name, picture, price, count and refund amount as a plain
 * bean, all as strings exactly as the refund request sends them.
 */
package com.jz.community.moduleorigin.refund.info;

/**
 * One order item as the refund request sends it.
 */
public class GoodItemInfo {

    private String itemId;
    private String productId;
    private String productName;
    /**
     * A single picture address, unlike the list of addresses kept per item in
     * RefundDetailInfo.ProductListBean.
     */
    private String productImage;
    /**
     * Price, count and refundSum are text, not numbers, so convert them before any arithmetic; a
     * null or malformed value fails at that conversion, not here.
     */
    private String productPrice;
    private String productNumber;
    private String refundSum;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getRefundSum() {
        return refundSum;
    }

    public void setRefundSum(String refundSum) {
        this.refundSum = refundSum;
    }
}
