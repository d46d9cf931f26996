/*
 * Holds one offer priced in points, together with the quantity the user chose, in flat fields with
 * plain accessors. Ids, names, image, points price, purchase notes, content link and the two time
 * values are strings. Type, exchanged count, limit and chosen amount are ints. Nothing here ties
 * the chosen amount to the limit, so any such check happens in callers.
 */
package com.jz.community.moduleshopping.integralGoods.bean;

/**
 * A goods or coupon sold for points; goodsType 0 is a goods. exchangeAmountNum is the amount the user chose.
 */
public class NewIntegralInfo {
    private String goodsId;
    private String skuId;
    private String shopId;
    private String categoryId;
    private String goodsName;
    private String goodsImage;
    /**
     * Reads 0 when never set, which the class comment counts as a goods.
     */
    private int goodsType;
    /**
     * Points price per unit, held as text; for example, "200" with an exchangeAmountNum of 3 costs
     * 600 points once the caller parses and multiplies it.
     */
    private String exchangeIntegral;
    private int exchangeNum;
    /**
     * exchangeNum, limitNum and exchangeAmountNum are ints that default to 0, and no setter caps
     * exchangeAmountNum at limitNum.
     */
    private int limitNum;
    private int exchangeAmountNum;
    /**
     * buyTime and currentTime stay strings, so comparing them requires the caller to parse them
     * first.
     */
    private String buyTime;
    private String currentTime;
    private String purchaseNotes;
    private String goodsContentLink;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getExchangeAmountNum() {
        return exchangeAmountNum;
    }

    public void setExchangeAmountNum(int exchangeAmountNum) {
        this.exchangeAmountNum = exchangeAmountNum;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPurchaseNotes() {
        return purchaseNotes;
    }

    public void setPurchaseNotes(String purchaseNotes) {
        this.purchaseNotes = purchaseNotes;
    }

    public String getGoodsContentLink() {
        return goodsContentLink;
    }

    public void setGoodsContentLink(String goodsContentLink) {
        this.goodsContentLink = goodsContentLink;
    }
}
