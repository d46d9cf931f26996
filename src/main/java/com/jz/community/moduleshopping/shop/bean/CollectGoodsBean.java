/*
 * Plain holder for one favourite goods entry: strings for identity, title, image and link, an int
 * status, double prices and counts, and a choose flag. No method does more than read or write its
 * field.
 */
package com.jz.community.moduleshopping.shop.bean;

/**
 * One favourite goods. platformId "101" is a mall goods (opened by its links URL), "121" an origin goods; status 3 is on sale.
 */
public class CollectGoodsBean {
    private String id;
    private String title;
    private String icon;
    private String links;
    /**
     * A string, so test it with "101".equals(platformId); a null platform matches neither code.
     */
    private String platformId;
    /**
     * An int that reads 0 when not set, which is not the on-sale code 3.
     */
    private int status;
    /**
     * Prices are doubles, so round them to two decimals for display after any arithmetic.
     */
    private double costPrice;
    private double discountPrice;
    private int favorateSum;
    private int goodCommentSum;
    /**
     * Selection state kept with the item; it is false until setChoose(true), so a freshly filled
     * list starts with nothing chosen.
     */
    private boolean choose;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getFavorateSum() {
        return favorateSum;
    }

    public void setFavorateSum(int favorateSum) {
        this.favorateSum = favorateSum;
    }

    public int getGoodCommentSum() {
        return goodCommentSum;
    }

    public void setGoodCommentSum(int goodCommentSum) {
        this.goodCommentSum = goodCommentSum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
