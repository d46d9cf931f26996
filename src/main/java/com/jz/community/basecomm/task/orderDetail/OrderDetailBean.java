/*
 * Holds one order's details plus its item lines as a plain Serializable bean with getters and
 * setters and no logic. Most values, including ids, prices and dates, are Strings, so any
 * arithmetic or date handling happens in the code that reads them. The nested OrderItemListBean
 * describes each line, and the order keeps a list of them. No serialVersionUID is declared, so
 * Java derives one from the class shape: adding or removing a field makes previously serialized
 * copies unreadable.
 */
package com.jz.community.basecomm.task.orderDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {
    /**
     * Ids and status are text, so compare them with equals, not ==.
     */
    private String orderId;
    private String status;
    private String shopId;
    private String shopName;
    private String shopTypeCode;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int orderChannel;
    /**
     * Dates and times stay as the received text; nothing here parses or validates them.
     */
    private String createDate;
    private String currentTime;
    private String successDate;
    private String taktTime;
    /**
     * Prices are Strings. Parsing them, for example with new BigDecimal, throws
     * NumberFormatException on non-numeric text, so check the text first.
     */
    private String totalPrice;
    private String totalRealPrice;
    private String realPrice;
    private String couponPrice;
    private String platformPrice;
    private String sendPrice;
    private String sendType;
    /**
     * Also present on each item line; the order-level value and the per-item values are stored
     * separately.
     */
    private String integral;
    private String payTypeDsc;
    private String address;
    private String addressName;
    private String addressPhone;
    private String mentionName;
    private String mentionPhone;
    private String identityName;
    private String pickupCode;
    private String expressName;
    private String expressNumber;
    private String invoiceId;
    private String reasons;
    private String mchReasons;
    /**
     * Item lines carry their own refundMark as well; reading the wrong level gives a different
     * value.
     */
    private String refundMark;
    /**
     * Text, not a UserInfo object; the bean does no conversion.
     */
    private String userInfo;
    /**
     * Null until set. The getter returns this same list, so callers that add or remove items
     * change the bean itself.
     */
    private List<OrderItemListBean> orderItemList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }

    public int getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(int orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getSuccessDate() {
        return successDate;
    }

    public void setSuccessDate(String successDate) {
        this.successDate = successDate;
    }

    public String getTaktTime() {
        return taktTime;
    }

    public void setTaktTime(String taktTime) {
        this.taktTime = taktTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(String totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getPlatformPrice() {
        return platformPrice;
    }

    public void setPlatformPrice(String platformPrice) {
        this.platformPrice = platformPrice;
    }

    public String getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(String sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPayTypeDsc() {
        return payTypeDsc;
    }

    public void setPayTypeDsc(String payTypeDsc) {
        this.payTypeDsc = payTypeDsc;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getMentionName() {
        return mentionName;
    }

    public void setMentionName(String mentionName) {
        this.mentionName = mentionName;
    }

    public String getMentionPhone() {
        return mentionPhone;
    }

    public void setMentionPhone(String mentionPhone) {
        this.mentionPhone = mentionPhone;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getReasons() {
        return reasons;
    }

    public void setReasons(String reasons) {
        this.reasons = reasons;
    }

    public String getMchReasons() {
        return mchReasons;
    }

    public void setMchReasons(String mchReasons) {
        this.mchReasons = mchReasons;
    }

    public String getRefundMark() {
        return refundMark;
    }

    public void setRefundMark(String refundMark) {
        this.refundMark = refundMark;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public List<OrderItemListBean> getOrderItemList() {
        // No defensive copy is made; an empty list and a null list are both possible results.
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemListBean> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * Static and Serializable because serializing the order also serializes each element of
     * orderItemList; a non-serializable element would make that fail with
     * NotSerializableException.
     */
    public static class OrderItemListBean implements Serializable {
        private String id;
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        private String categoryId;
        private String skuId;
        private String skuName;
        /**
         * Item prices are Strings, like the order-level ones, and must be parsed before any
         * calculation.
         */
        private String price;
        private String discountPrice;
        private String realPrice;
        private String expenses;
        /**
         * goodsCount is text, while currentNums beside it is an int.
         */
        private String goodsCount;
        /**
         * Primitive ints such as this one default to 0 when unset, so 0 cannot be told apart from
         * a missing value.
         */
        private int currentNums;
        private String refundCount;
        private String refundMark;
        private String integral;
        private int isPremium;
        private String giftRules;
        private int distributionType;
        private int source;
        /**
         * The only boolean in the bean, false until set; it follows the JavaBean isX getter form.
         */
        private boolean check;
        private String lastRefusedRefund;
        /**
         * The refund counters and flags below are plain ints and start at 0.
         */
        private int subRefundNum;
        private int refRefundNum;
        private int refundApply;
        private int refundType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }

        public String getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(String goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getCurrentNums() {
            return currentNums;
        }

        public void setCurrentNums(int currentNums) {
            this.currentNums = currentNums;
        }

        public String getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(String refundCount) {
            this.refundCount = refundCount;
        }

        public String getRefundMark() {
            return refundMark;
        }

        public void setRefundMark(String refundMark) {
            this.refundMark = refundMark;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public int getIsPremium() {
            return isPremium;
        }

        public void setIsPremium(int isPremium) {
            this.isPremium = isPremium;
        }

        public String getGiftRules() {
            return giftRules;
        }

        public void setGiftRules(String giftRules) {
            this.giftRules = giftRules;
        }

        public int getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(int distributionType) {
            this.distributionType = distributionType;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        /**
         * Named isCheck rather than getCheck because the field is a primitive boolean.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getLastRefusedRefund() {
            return lastRefusedRefund;
        }

        public void setLastRefusedRefund(String lastRefusedRefund) {
            this.lastRefusedRefund = lastRefusedRefund;
        }

        public int getSubRefundNum() {
            return subRefundNum;
        }

        public void setSubRefundNum(int subRefundNum) {
            this.subRefundNum = subRefundNum;
        }

        public int getRefRefundNum() {
            return refRefundNum;
        }

        public void setRefRefundNum(int refRefundNum) {
            this.refRefundNum = refRefundNum;
        }

        public int getRefundApply() {
            return refundApply;
        }

        public void setRefundApply(int refundApply) {
            this.refundApply = refundApply;
        }

        public int getRefundType() {
            return refundType;
        }

        public void setRefundType(int refundType) {
            this.refundType = refundType;
        }
    }
}
