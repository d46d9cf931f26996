/*
 * Flat bean for one tracking record: position, chunnelId, category, goods and shop fields plus
 * reportId and name, each a String with a plain getter and setter. Nothing is validated, defaulted
 * or derived, so an unset field stays null and the caller decides which fields a record needs.
 */
package com.jz.community.basecomm.bean.position;

/**
 * 埋点上报的一条记录
 */
public class AppCollection {
    /**
     * Even the id fields are Strings, so numeric ids have to be turned into text before they are
     * set.
     */
    private String positionId;
    private String chunnelId;
    private String categoryId;
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String shopId;
    private String shopName;
    /**
     * reportId and name are independent of the goods and shop fields; no method copies or combines
     * values between them.
     */
    private String reportId;
    private String name;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getChunnelId() {
        return chunnelId;
    }

    public void setChunnelId(String chunnelId) {
        this.chunnelId = chunnelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
