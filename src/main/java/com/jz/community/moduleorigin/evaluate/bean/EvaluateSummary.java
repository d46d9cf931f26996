/*
 * Four review counts of one goods: total, good share, with pictures and with video. All are kept
 * as server text and shown without parsing.
 */
package com.jz.community.moduleorigin.evaluate.bean;

/**
 * Review counts of one goods; numbers come as text and are shown as they are.
 */
public class EvaluateSummary {

    /**
     * Because every value is a String, no rounding or number formatting happens in this class.
     */
    private String totalNum;
    /**
     * The good share is shown in whatever form the server sends it.
     */
    private String goodProportion;
    private String withPicNum;
    private String withVideo;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getGoodProportion() {
        return goodProportion;
    }

    public void setGoodProportion(String goodProportion) {
        this.goodProportion = goodProportion;
    }

    public String getWithPicNum() {
        return withPicNum;
    }

    public void setWithPicNum(String withPicNum) {
        this.withPicNum = withPicNum;
    }

    public String getWithVideo() {
        return withVideo;
    }

    public void setWithVideo(String withVideo) {
        this.withVideo = withVideo;
    }
}
