/*
 * Carries one goods' sale data: ids, sku name, marketing id, a numeric price, limitCount, remind
 * and three time strings. Nothing is parsed or validated; every getter returns the stored value,
 * and unset numbers read 0.
 */
package com.jz.community.moduleshopping.timeLimit.bean;

/**
 * The flash-sale record of one goods; times are strings as the server sends them.
 */
public class SeckillGoodsListBean {
    private String goodsId;
    private String skuId;
    private String skuName;
    private String marketingId;
    /**
     * A double, so unlike the string prices elsewhere it can be used in arithmetic directly, but
     * with binary rounding: 0.1 + 0.2 gives 0.30000000000000004, so format it before showing.
     */
    private double seckillPrice;
    private int limitCount;
    private int remind;
    /**
     * No time format is fixed here, so comparing the current, start and end times needs parsing
     * first. Text order matches time order only when the format has a fixed width.
     */
    private String currentTime;
    private String startSeckillTime;
    private String endSeckillTime;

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

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getMarketingId() {
        return marketingId;
    }

    public void setMarketingId(String marketingId) {
        this.marketingId = marketingId;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getStartSeckillTime() {
        return startSeckillTime;
    }

    public void setStartSeckillTime(String startSeckillTime) {
        this.startSeckillTime = startSeckillTime;
    }

    public String getEndSeckillTime() {
        return endSeckillTime;
    }

    public void setEndSeckillTime(String endSeckillTime) {
        this.endSeckillTime = endSeckillTime;
    }
}
