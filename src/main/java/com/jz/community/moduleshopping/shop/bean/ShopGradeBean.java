/*
 * Holds a shop's rating figures as five string properties: goods grade, average grade, logistics,
 * same grade and service attitude, each with a plain getter and setter.
 */
package com.jz.community.moduleshopping.shop.bean;

public class ShopGradeBean {
    /**
     * Values are kept as strings exactly as they were set, with no parsing or checks, so whoever
     * reads a score must convert it.
     */
    private String goodsGrade;
    private String gradeAvg;
    private String logistics;
    private String sameGrade;
    private String serviceAttitude;

    public String getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(String goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public String getGradeAvg() {
        return gradeAvg;
    }

    public void setGradeAvg(String gradeAvg) {
        this.gradeAvg = gradeAvg;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getSameGrade() {
        return sameGrade;
    }

    public void setSameGrade(String sameGrade) {
        this.sameGrade = sameGrade;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }
}
