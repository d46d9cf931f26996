/*
 * Records one cart line: the line and goods ids, the name, icon, SKU id and name, category id, two
 * String prices and an int quantity. It does not extend BaseResponseInfo, and CartShopInfo holds
 * it in lists. Nothing here computes a line total; for price "12.5" and num 2, the caller must
 * parse the price to get 25.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

/**
 * One goods line of the cart.
 */
public class CartGoodInfo {

    private String id; //购物车条目 id
    private String gsId; //商品 id
    private String goodsName;
    private String icon;
    /**
     * A line names a single SKU, so two SKUs of the same goods need two lines, each with its own
     * id.
     */
    private String skuId;
    private String skuName;
    private String categoryId;
    private String price;
    private String discountPrice;
    /**
     * A primitive int that reads 0 when unset, and the setter checks neither bound nor sign.
     */
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
