/*
 * Holds the grade figures for one goods item: its id, two integer counts and a fractional grade.
 * GetFeatureRecommendGradeTask builds a list of these from the elements of the response array it
 * parses.
 */
package com.jz.community.moduleshoppingguide.farmer.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class FeatureRecommendGrade extends BaseResponseInfo {

    private String goodsId;
    private int allSum;
    private int goodSum;
    /**
     * Stored as a double, unlike the two integer counts; nothing in this class derives it from
     * allSum or goodSum.
     */
    private double goodGrade;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getAllSum() {
        return allSum;
    }

    public void setAllSum(int allSum) {
        this.allSum = allSum;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    public double getGoodGrade() {
        return goodGrade;
    }

    public void setGoodGrade(double goodGrade) {
        this.goodGrade = goodGrade;
    }
}
