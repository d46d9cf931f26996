/*
 * Holds a single goods as plain fields for buying an order again, with getters and setters and no
 * logic.
 */
package com.jz.community.moduleorigin.order.info;

import java.util.List;

/**
 * One goods of an order bought again, with its present stock and limit.
 */
public class AgainGoodsInfo {

    private String id;
    private String name;
    /**
     * Image list; null if never set.
     */
    private List<String> image;
    private String price;
    private String deliveryTime;
    /**
     * Quantity from the earlier order; it is not compared with stock or overLimitedNum here, so
     * any capping is up to the caller.
     */
    private int productNumber;
    private int stock;
    /**
     * False by default; overLimitedNum is an independent int that defaults to 0, and nothing here
     * ties the two together.
     */
    private boolean isLimited;
    private int overLimitedNum;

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

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(int productNumber) {
        this.productNumber = productNumber;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    /**
     * Getter for isLimited, with the is prefix added to the field name.
     */
    public boolean isIsLimited() {
        return isLimited;
    }

    public void setIsLimited(boolean isLimited) {
        this.isLimited = isLimited;
    }

    public int getOverLimitedNum() {
        return overLimitedNum;
    }

    public void setOverLimitedNum(int overLimitedNum) {
        this.overLimitedNum = overLimitedNum;
    }
}
