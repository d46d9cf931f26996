/*
 * Holds one tasting report as ten string fields with plain getters and setters. Nothing is parsed,
 * validated or defaulted, so every field is null until it is set. Readers convert counts and times
 * themselves.
 */
package com.jz.community.moduleshopping.examine.bean;

/**
 * One tasting report of a goods; times are "yyyy-MM-dd HH:mm:ss" strings.
 */
public class Examine {
    /**
     * Links the report to its goods. The same key also appears on the list entries in ExamineList.
     */
    private String goodsId;
    private String title;
    private String images;
    private String advertisingImage;
    private String tastingReportImage;
    private String tastingReportTitle;
    private String reportH5;
    /**
     * A count held as a string. Parse it before comparing or adding, and expect null when it was
     * never set.
     */
    private String clickNum;
    /**
     * Both times stay as text. The stated format is fixed-width with the largest unit first, so
     * comparing two of them as strings orders them by time.
     */
    private String createTime;
    private String updateTime;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAdvertisingImage() {
        return advertisingImage;
    }

    public void setAdvertisingImage(String advertisingImage) {
        this.advertisingImage = advertisingImage;
    }

    public String getTastingReportImage() {
        return tastingReportImage;
    }

    public void setTastingReportImage(String tastingReportImage) {
        this.tastingReportImage = tastingReportImage;
    }

    public String getTastingReportTitle() {
        return tastingReportTitle;
    }

    public void setTastingReportTitle(String tastingReportTitle) {
        this.tastingReportTitle = tastingReportTitle;
    }

    public String getReportH5() {
        return reportH5;
    }

    public void setReportH5(String reportH5) {
        this.reportH5 = reportH5;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
