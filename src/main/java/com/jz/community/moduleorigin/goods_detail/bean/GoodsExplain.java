/*
 * Plain holder for a goods explanation: two short lines, a detail title and body, and an id.
 * OriginDetailController passes it to its explain listener when the task returns a non-empty
 * value.
 */
package com.jz.community.moduleorigin.goods_detail.bean;

public class GoodsExplain {

    private String shortExplainFirst;
    private String shortExplainSecond;
    private String detailExplainTitle;
    private String detailExplain;
    private String id;

    public String getShortExplainFirst() {
        return shortExplainFirst;
    }

    public void setShortExplainFirst(String shortExplainFirst) {
        this.shortExplainFirst = shortExplainFirst;
    }

    public String getShortExplainSecond() {
        return shortExplainSecond;
    }

    public void setShortExplainSecond(String shortExplainSecond) {
        this.shortExplainSecond = shortExplainSecond;
    }

    public String getDetailExplainTitle() {
        return detailExplainTitle;
    }

    public void setDetailExplainTitle(String detailExplainTitle) {
        this.detailExplainTitle = detailExplainTitle;
    }

    public String getDetailExplain() {
        return detailExplain;
    }

    public void setDetailExplain(String detailExplain) {
        this.detailExplain = detailExplain;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
