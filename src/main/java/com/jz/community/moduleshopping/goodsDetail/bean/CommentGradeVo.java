/*
 * Groups comment counts for goods with a nested grade breakdown and a list of comment labels. The
 * six int counters default to 0 when never set, so a 0 cannot be told apart from a missing value.
 * The nested BaseCommentGradeVo and the label list stay null until set.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import java.util.List;

public class CommentGradeVo {

    /**
     * The counters are independent, and nothing here checks that the category counts add up to
     * allSum.
     */
    private int allSum;
    private int imageSum;
    private int zpSum;
    private int goodSum;
    private int mediumSum;
    private int badSum;

    private BaseCommentGradeVo commentGradeVo;
    /**
     * BaseGoodsCommentLabelInfo resolves from this same package, since no import names it.
     */
    private List<BaseGoodsCommentLabelInfo> goodsCommentLabels;

    public int getAllSum() {
        return allSum;
    }

    public void setAllSum(int allSum) {
        this.allSum = allSum;
    }

    public int getImageSum() {
        return imageSum;
    }

    public void setImageSum(int imageSum) {
        this.imageSum = imageSum;
    }

    public int getZpSum() {
        return zpSum;
    }

    public void setZpSum(int zpSum) {
        this.zpSum = zpSum;
    }

    public int getGoodSum() {
        return goodSum;
    }

    public void setGoodSum(int goodSum) {
        this.goodSum = goodSum;
    }

    public int getMediumSum() {
        return mediumSum;
    }

    public void setMediumSum(int mediumSum) {
        this.mediumSum = mediumSum;
    }

    public int getBadSum() {
        return badSum;
    }

    public void setBadSum(int badSum) {
        this.badSum = badSum;
    }

    public BaseCommentGradeVo getCommentGradeVo() {
        return commentGradeVo;
    }

    public void setCommentGradeVo(BaseCommentGradeVo commentGradeVo) {
        this.commentGradeVo = commentGradeVo;
    }

    public List<BaseGoodsCommentLabelInfo> getGoodsCommentLabels() {
        return goodsCommentLabels;
    }

    public void setGoodsCommentLabels(List<BaseGoodsCommentLabelInfo> goodsCommentLabels) {
        this.goodsCommentLabels = goodsCommentLabels;
    }


}
