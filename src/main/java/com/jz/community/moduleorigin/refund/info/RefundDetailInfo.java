/*
 * Holds one after-sale request as a plain bean: its id, numeric state fields, reason and rejection
 * texts, the refund value, the pictures sent with it, and the items it covers in nested
 * ProductListBean entries. Nothing is validated or derived, each getter returns the stored value,
 * and either list may be null when the reply leaves it out.
 */
package com.jz.community.moduleorigin.refund.info;

import java.util.List;

/**
 * The after-sale request of one order item and how it stands.
 */
public class RefundDetailInfo {

    private String id;
    /**
     * status and yesOrNo are plain ints whose codes aren't interpreted in this class; when the
     * reply omits them they read 0.
     */
    private int status;
    private int yesOrNo;
    private String reason;
    /**
     * reason is free text, while the reason code and its remark are kept in separate fields.
     */
    private String refundReasonCode;
    private String refundReasonRemark;
    private String rejectReason;
    /**
     * Times stay as strings in whatever format the reply carries, with no parsing here.
     */
    private String rejectTime;
    private String createTime;
    /**
     * Kept as a string; no numeric parsing happens here.
     */
    private String refund;
    /**
     * Picture addresses for the request itself, separate from each item's own productImage list.
     */
    private List<String> productImage;
    private List<ProductListBean> productList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getYesOrNo() {
        return yesOrNo;
    }

    public void setYesOrNo(int yesOrNo) {
        this.yesOrNo = yesOrNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundReasonCode() {
        return refundReasonCode;
    }

    public void setRefundReasonCode(String refundReasonCode) {
        this.refundReasonCode = refundReasonCode;
    }

    public String getRefundReasonRemark() {
        return refundReasonRemark;
    }

    public void setRefundReasonRemark(String refundReasonRemark) {
        this.refundReasonRemark = refundReasonRemark;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public String getRejectTime() {
        return rejectTime;
    }

    public void setRejectTime(String rejectTime) {
        this.rejectTime = rejectTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public List<String> getProductImage() {
        return productImage;
    }

    public void setProductImage(List<String> productImage) {
        this.productImage = productImage;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    /**
     * One item under the request; unlike GoodItemInfo, productImage is a list and productNumber an
     * int, so the two item types are not interchangeable.
     */
    public static class ProductListBean {
        private String productName;
        private List<String> productImage;
        private String productPrice;
        /**
         * An int count that defaults to 0 when absent from the reply.
         */
        private int productNumber;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<String> getProductImage() {
            return productImage;
        }

        public void setProductImage(List<String> productImage) {
            this.productImage = productImage;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }
    }
}
