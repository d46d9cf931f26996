/*
 * Holds a single origin order as flat fields covering status codes, payment, supermarket, pickup
 * cabinet, buyer and timing data, with its line items under _embedded; every member is a plain
 * getter or setter with no logic.
 */
package com.jz.community.moduleorigin.order.info;

import com.jz.community.moduleorigin.evaluate.bean.Evaluate;
import java.util.List;

/**
 * One origin order with its items under _embedded.orderItems.
 */
public class OriginOrderDetailInfo {

    private String id;
    private String orderNumber;
    /**
     * Defaults to 0 when absent, which matches none of OrderStatusEnum's codes, so a switch over
     * those codes needs a default branch.
     */
    private int orderStatus;
    /**
     * deliveryStatus, pickUpGoodsType and distributionStates are separate ints; nothing here keeps
     * them consistent with each other or with orderStatus.
     */
    private int deliveryStatus;
    private int pickUpGoodsType;
    private int distributionStates;
    /**
     * Order-level after-sale status; each item in orderItems carries its own field of the same
     * name, and the two are not reconciled here.
     */
    private int orderAfterSaleStatus;
    /**
     * Kept as a String rather than a PayTypeEnum, so matching uses equals against getPayType()
     * values; a null or unknown string matches none of them.
     */
    private String payType;
    /**
     * Money amounts are text, so relating payMoney to activityMoney and postage needs parsing
     * first; nothing here checks that they add up.
     */
    private String payMoney;
    private String activityMoney;
    private String postage;
    /**
     * Supermarket id, name and address are stored separately and are not checked against each
     * other.
     */
    private String supermarketId;
    private String supermarketName;
    private String supermarketAddress;
    /**
     * Pickup cabinet id, name, address and distance are independent Strings, each null if not
     * sent; the distance is text, not a number.
     */
    private String pickupCabinetId;
    private String pickupCabinetName;
    private String pickupCabinetAddress;
    private String pickupCabinetDistance;
    /**
     * Kept as text, so leading zeros survive exactly as stored.
     */
    private String pickupCode;
    private String userName;
    private String userMobile;
    /**
     * Time fields are strings with no format enforced here; any comparison or countdown must parse
     * them.
     */
    private String createTime;
    private String cancelReson;
    private String beginDistributionTime;
    /**
     * Seconds as text; a countdown must parse it and deal with null or non-numeric input itself.
     */
    private String validSeconds;
    /**
     * Null until set; items are reached through get_embedded().getOrderItems(), and both levels
     * may be null.
     */
    private EmbeddedBean _embedded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(int deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public int getPickUpGoodsType() {
        return pickUpGoodsType;
    }

    public void setPickUpGoodsType(int pickUpGoodsType) {
        this.pickUpGoodsType = pickUpGoodsType;
    }

    public int getDistributionStates() {
        return distributionStates;
    }

    public void setDistributionStates(int distributionStates) {
        this.distributionStates = distributionStates;
    }

    public int getOrderAfterSaleStatus() {
        return orderAfterSaleStatus;
    }

    public void setOrderAfterSaleStatus(int orderAfterSaleStatus) {
        this.orderAfterSaleStatus = orderAfterSaleStatus;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getActivityMoney() {
        return activityMoney;
    }

    public void setActivityMoney(String activityMoney) {
        this.activityMoney = activityMoney;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getSupermarketId() {
        return supermarketId;
    }

    public void setSupermarketId(String supermarketId) {
        this.supermarketId = supermarketId;
    }

    public String getSupermarketName() {
        return supermarketName;
    }

    public void setSupermarketName(String supermarketName) {
        this.supermarketName = supermarketName;
    }

    public String getSupermarketAddress() {
        return supermarketAddress;
    }

    public void setSupermarketAddress(String supermarketAddress) {
        this.supermarketAddress = supermarketAddress;
    }

    public String getPickupCabinetId() {
        return pickupCabinetId;
    }

    public void setPickupCabinetId(String pickupCabinetId) {
        this.pickupCabinetId = pickupCabinetId;
    }

    public String getPickupCabinetName() {
        return pickupCabinetName;
    }

    public void setPickupCabinetName(String pickupCabinetName) {
        this.pickupCabinetName = pickupCabinetName;
    }

    public String getPickupCabinetAddress() {
        return pickupCabinetAddress;
    }

    public void setPickupCabinetAddress(String pickupCabinetAddress) {
        this.pickupCabinetAddress = pickupCabinetAddress;
    }

    public String getPickupCabinetDistance() {
        return pickupCabinetDistance;
    }

    public void setPickupCabinetDistance(String pickupCabinetDistance) {
        this.pickupCabinetDistance = pickupCabinetDistance;
    }

    public String getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(String pickupCode) {
        this.pickupCode = pickupCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelReson() {
        return cancelReson;
    }

    public void setCancelReson(String cancelReson) {
        this.cancelReson = cancelReson;
    }

    public String getBeginDistributionTime() {
        return beginDistributionTime;
    }

    public void setBeginDistributionTime(String beginDistributionTime) {
        this.beginDistributionTime = beginDistributionTime;
    }

    public String getValidSeconds() {
        return validSeconds;
    }

    public void setValidSeconds(String validSeconds) {
        this.validSeconds = validSeconds;
    }

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        /**
         * Item list, null if never set; its order is kept as stored.
         */
        private List<OrderItemsBean> orderItems;

        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }

        public void setOrderItems(List<OrderItemsBean> orderItems) {
            this.orderItems = orderItems;
        }

        /**
         * A single line item of the order; prices are text, while counts and states are ints
         * defaulting to 0.
         */
        public static class OrderItemsBean {
            private String id;
            private String productId;
            private String productName;
            private String productImage;
            /**
             * Old and new item prices are both text; nothing here derives one from the other or
             * from productNumber.
             */
            private String productMoneyOld;
            private String productMoneyNew;
            /**
             * Quantity of this item; it defaults to 0 and nothing checks that it is positive.
             */
            private int productNumber;
            /**
             * itemStatus, lack and orderAfterSaleStatus are independent per-item ints, not checked
             * against the order-level fields.
             */
            private int itemStatus;
            private int lack;
            private int orderAfterSaleStatus;
            /**
             * An int, not a boolean, so callers compare it to a specific value; it is not kept in
             * step with reviews.
             */
            private int isReviewed;
            /**
             * Held by reference; null when never set, whatever isReviewed says.
             */
            private Evaluate reviews;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getProductMoneyOld() {
                return productMoneyOld;
            }

            public void setProductMoneyOld(String productMoneyOld) {
                this.productMoneyOld = productMoneyOld;
            }

            public String getProductMoneyNew() {
                return productMoneyNew;
            }

            public void setProductMoneyNew(String productMoneyNew) {
                this.productMoneyNew = productMoneyNew;
            }

            public int getProductNumber() {
                return productNumber;
            }

            public void setProductNumber(int productNumber) {
                this.productNumber = productNumber;
            }

            public int getItemStatus() {
                return itemStatus;
            }

            public void setItemStatus(int itemStatus) {
                this.itemStatus = itemStatus;
            }

            public int getLack() {
                return lack;
            }

            public void setLack(int lack) {
                this.lack = lack;
            }

            public int getOrderAfterSaleStatus() {
                return orderAfterSaleStatus;
            }

            public void setOrderAfterSaleStatus(int orderAfterSaleStatus) {
                this.orderAfterSaleStatus = orderAfterSaleStatus;
            }

            public int getIsReviewed() {
                return isReviewed;
            }

            public void setIsReviewed(int isReviewed) {
                this.isReviewed = isReviewed;
            }

            public Evaluate getReviews() {
                return reviews;
            }

            public void setReviews(Evaluate reviews) {
                this.reviews = reviews;
            }
        }
    }
}
