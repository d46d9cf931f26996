/*
 * Describes the outcome of submitting an order: order number and id, user and platform ids with
 * their links, the big-order value, creation date, amount to pay, an error message and an embedded
 * list of per-order details. It is what submitOrder in ConfirmOrderModel delivers, and
 * orderPlatformInvoiceParam takes it as input to build invoice data.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import com.jz.community.basecomm.bean.baseCommInfo.BaseLinkInfo;
import com.jz.community.basecomm.task.orderDetail.OrderDetailBean;

import java.util.List;

public class SubmitOrderResultBean extends BaseLinkInfo {

    private String errMsg;
    private String orderNumber;
    private String id;
    private String userId;
    private String userLink;
    private String platformId;
    private String platformLink;
    private String bigOrder;
    private String createDate;
    /**
     * Amount and date are kept as strings, so any arithmetic or comparison needs the caller to
     * parse them first.
     */
    private String payAmount;
    /**
     * The leading underscore in the field name matches get_embedded and set_embedded; it stays
     * null unless set.
     */
    private EmbeddedBean _embedded;

    /**
     * Only two constructors are declared, so Java supplies no no-argument one; every instance is
     * created with a bigOrder value, and the remaining fields start null.
     */
    public SubmitOrderResultBean(String bigOrder) {
        this.bigOrder = bigOrder;
    }

    /**
     * Also sets orderNumber; id, payAmount and the other fields still start null.
     */
    public SubmitOrderResultBean(String orderNumber, String bigOrder) {
        this.orderNumber = orderNumber;
        this.bigOrder = bigOrder;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLink() {
        return userLink;
    }

    public void setUserLink(String userLink) {
        this.userLink = userLink;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformLink() {
        return platformLink;
    }

    public void setPlatformLink(String platformLink) {
        this.platformLink = platformLink;
    }

    public String getBigOrder() {
        return bigOrder;
    }

    public void setBigOrder(String bigOrder) {
        this.bigOrder = bigOrder;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public static class EmbeddedBean {
        private List<OrderInfoListBean> orderInfoList;

        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        /**
         * Adds no members, so each list entry is used exactly as an OrderDetailBean.
         */
        public static class OrderInfoListBean extends OrderDetailBean{}
    }
}
