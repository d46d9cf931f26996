/*
 * Holds a set of comment grade values: an average, plus logistics, serviceAttitude, sameGrade and
 * goodsGrade. The class has no logic beyond getters and setters, and CommentGradeVo nests it as
 * its commentGradeVo field. Every value is a String, so callers must parse it before doing
 * arithmetic, and a value that was never set reads as null.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

public class BaseCommentGradeVo {

    private String gradeAvg;
    private String logistics;
    private String serviceAttitude;
    private String sameGrade;
    private String goodsGrade;

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(String serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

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

    public String getSameGrade() {
        return sameGrade;
    }

    public void setSameGrade(String sameGrade) {
        this.sameGrade = sameGrade;
    }


}
