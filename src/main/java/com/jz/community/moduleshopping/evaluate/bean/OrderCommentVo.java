/*
 * Builds an order comment request. The top level carries platform, shop, address contact,
 * logistics and service ratings, and a goodsCommentList. Each GoodsCommentListBean holds one
 * goods' grade, text, label, image URL and display values. orderId sits apart as a public field
 * that can be read or written directly or through its accessors, and both routes touch the same
 * value.
 */
package com.jz.community.moduleshopping.evaluate.bean;

import java.util.List;

/**
 * 提交订单评价的请求体
 */
public class OrderCommentVo {

    /**
     * 单独提交商品评价时作为路径参数使用
     */
    public String orderId;
    private String platformId;
    /**
     * shopId is a single String, so one request carries one shop.
     */
    private String shopId;
    /**
     * addressName and addressPhone are stored as given, with no format check.
     */
    private String addressName;
    private String addressPhone;
    /**
     * logistics and serviceAttitude are ints that read 0 when never set, so an unset rating looks
     * the same as an explicit 0.
     */
    private int logistics;
    private int serviceAttitude;
    /**
     * Stored by reference: the list given to setGoodsCommentList is the one returned, and it is
     * null until set.
     */
    private List<GoodsCommentListBean> goodsCommentList;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public int getLogistics() {
        return logistics;
    }

    public void setLogistics(int logistics) {
        this.logistics = logistics;
    }

    public int getServiceAttitude() {
        return serviceAttitude;
    }

    public void setServiceAttitude(int serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public List<GoodsCommentListBean> getGoodsCommentList() {
        return goodsCommentList;
    }

    public void setGoodsCommentList(List<GoodsCommentListBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    /**
     * Returns the public field itself, so a direct write to orderId elsewhere is seen here.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * One goods' comment; categoryId, goodsName, goodsImage and goodsSkuName are stored beside
     * goodsId as given, with no lookup from it.
     */
    public static class GoodsCommentListBean {

        private String goodsId;
        private String categoryId;
        private String goodsName;
        private String goodsImage;
        private String goodsSkuName;
        /**
         * anonymity, commentGrade, recommend and showStatus are ints with no range check here; an
         * unset one reads 0.
         */
        private int anonymity;
        private int commentGrade;
        private String content;
        /**
         * labelId and labelValue are separate Strings; nothing here keeps the value matched to the
         * id, so both must be set together.
         */
        private String labelId;
        private String labelValue;
        private int recommend;
        /**
         * showUrl is one String, not a list.
         */
        private String showUrl;
        private int showStatus;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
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

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public int getCommentGrade() {
            return commentGrade;
        }

        public void setCommentGrade(int commentGrade) {
            this.commentGrade = commentGrade;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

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

        public int getRecommend() {
            return recommend;
        }

        public void setRecommend(int recommend) {
            this.recommend = recommend;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public int getShowStatus() {
            return showStatus;
        }

        public void setShowStatus(int showStatus) {
            this.showStatus = showStatus;
        }
    }
}
