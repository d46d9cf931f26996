/*
 * Holds one refund record as returned by the refund detail request, with the order it belongs to
 * and any return shipping details nested as their own objects. Each field has a plain getter and
 * setter with no checks or derived values, so the object is only as complete as the parsed JSON.
 * Strings with no value stay null and numbers stay 0. RefundDetailTask builds a list of these
 * through JsonUtils.parseArray, so renaming a field or accessor can change which JSON key fills
 * it.
 */
package com.jz.community.moduleshopping.refund.bean;

import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;

public class RefundDetailBean {

    private String id;
    private String operateType;
    private String operateId;
    private String createDate;
    private String info;
    private String refundDescribe;
    private String image;
    private String status;
    private String ip;
    /**
     * The order details are kept as a whole nested object rather than flattened into this class.
     */
    private OrderDetailBean orderInfo;
    /**
     * Return shipping details, left null when nothing sets them.
     */
    private RefundExpressInfo refundExpressInfo;
    /**
     * The numeric fields default to 0 when no value is set, which cannot be told apart from an
     * explicit 0.
     */
    private int refundType;
    private int subRefundNum;
    /**
     * Kept separate from mchReasons; each has its own accessor and neither is derived from the
     * other.
     */
    private String reason;
    private String mchReasons;

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public RefundExpressInfo getRefundExpressInfo() {
        return refundExpressInfo;
    }

    public void setRefundExpressInfo(RefundExpressInfo refundExpressInfo) {
        this.refundExpressInfo = refundExpressInfo;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public int getSubRefundNum() {
        return subRefundNum;
    }

    public void setSubRefundNum(int subRefundNum) {
        this.subRefundNum = subRefundNum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getMchReasons() {
        return mchReasons;
    }

    public void setMchReasons(String mchReasons) {
        this.mchReasons = mchReasons;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRefundDescribe() {
        return refundDescribe;
    }

    public void setRefundDescribe(String refundDescribe) {
        this.refundDescribe = refundDescribe;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public OrderDetailBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderDetailBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
