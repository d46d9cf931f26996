/*
 * Holds the fields of a single goods as plain values with getters and setters, including its
 * activity and purchase-limit data, and performs no logic of its own.
 */
package com.jz.community.moduleorigin.home.bean;

import java.util.List;

/**
 * One goods of the origin shop, with its limited-time activity and purchase limit.
 */
public class OriginGoodsDetail {

    private String id;
    private String name;
    private String outline;
    /**
     * Image list of the goods; null if never set, in whatever order it was stored.
     */
    private List<String> image;
    /**
     * Prices are kept as text, so any arithmetic or comparison with activityPriceS needs parsing
     * first.
     */
    private String price;
    private String marketPrice;
    /**
     * status and stock are ints that default to 0 when absent; nothing here interprets status.
     */
    private int status;
    private int stock;
    /** 0 when the goods is in no activity. */
    private int activityProduct;
    private String activityPriceS;
    /**
     * Activity quantity kept apart from stock; the two are not reconciled here.
     */
    private int activityNumS;
    /**
     * Start, end and current time are all strings on the same object, so a countdown has to parse
     * them with one format; nothing here checks that start precedes end.
     */
    private String activityStartTime;
    private String activityEndTime;
    private String currentTime;
    /**
     * False by default; limitedNum and the limited start and stop times are separate fields that
     * nothing here ties to this flag.
     */
    private boolean isLimited;
    private int limitedNum;
    private String limitedStartTime;
    private String limitedStopTime;
    /**
     * Untyped payload: whatever is stored comes back as Object, so a caller must check and cast
     * it.
     */
    private Object _embedded;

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

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getActivityProduct() {
        return activityProduct;
    }

    public void setActivityProduct(int activityProduct) {
        this.activityProduct = activityProduct;
    }

    public String getActivityPriceS() {
        return activityPriceS;
    }

    public void setActivityPriceS(String activityPriceS) {
        this.activityPriceS = activityPriceS;
    }

    public int getActivityNumS() {
        return activityNumS;
    }

    public void setActivityNumS(int activityNumS) {
        this.activityNumS = activityNumS;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Getter for isLimited, named with the is prefix added to the field name.
     */
    public boolean isIsLimited() {
        return isLimited;
    }

    public void setIsLimited(boolean isLimited) {
        this.isLimited = isLimited;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public String getLimitedStartTime() {
        return limitedStartTime;
    }

    public void setLimitedStartTime(String limitedStartTime) {
        this.limitedStartTime = limitedStartTime;
    }

    public String getLimitedStopTime() {
        return limitedStopTime;
    }

    public void setLimitedStopTime(String limitedStopTime) {
        this.limitedStopTime = limitedStopTime;
    }

    public Object get_embedded() {
        return _embedded;
    }

    public void set_embedded(Object _embedded) {
        this._embedded = _embedded;
    }
}
