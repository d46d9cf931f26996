/*
 * Holds one existing goods comment: id, goods name and image, creation date, anonymity value, text
 * and image URL, added to the fields of BaseResponseInfo. It only gets and sets them.
 */
package com.jz.community.moduleshopping.evaluate.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * 已有评价的详情（追评页）
 */
public class GoodsCommentDetailBean extends BaseResponseInfo {

    private String id;
    private String goodsName;
    private String goodsImage;
    /**
     * createDate is a String and is not parsed here, so any date formatting is up to the caller.
     */
    private String createDate;
    /**
     * anonymity is an int that reads 0 when never set.
     */
    private int anonymity;
    private String content;
    private String showUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getAnonymity() {
        return anonymity;
    }

    public void setAnonymity(int anonymity) {
        this.anonymity = anonymity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }
}
