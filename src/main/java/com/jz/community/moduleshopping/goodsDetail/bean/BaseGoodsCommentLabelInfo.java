package com.jz.community.moduleshopping.goodsDetail.bean;

/**
 * One review label of a goods with its count; labelValue is the text the label shows.
 */
public class BaseGoodsCommentLabelInfo {
    private String labelId;
    private String labelValue;
    private int sum;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
