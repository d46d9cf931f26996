/*
 * Holds the order-confirmation request body and its nested product lines.
 * OriginConfirmOrderModelImpl.originOrderInfo fills it, wraps it in JsonBody for the submit call
 * and logs it with fastjson's JSON.toJSONString, which reads it through these getters. Each
 * product becomes one OrderItemsBean in orderItems. Fields that originOrderInfo does not set keep
 * Java defaults, so they reach the request as null or 0.
 */
package com.jz.community.moduleorigin.order.info;

import java.util.List;

public class OriginConfirmInfo {


    /**
     * couponMoney : 1.11
     * latitude : 118
     * longitude : 36
     * openId : 23872
     * payMoney : 2726
     * pickupCabinetAddress :
     * pickupCabinetDistance :
     * pickupCabinetId : 2929121
     * pickupCabinetName : adasdasd哈哈
     * supermarketId : aaa
     * totalMoney : 26.11
     * orderItems : [{"productId":"ijiluik","productMoneyNew":"28","productMoneyOld":"25","productName":"实打实大","productNumber":2,"productType":"预售","saleType":0},{"productId":"ijidgfg","productMoneyNew":"28","productMoneyOld":"25","productName":"实打实大","productNumber":2,"productType":"预售","saleType":1}]
     */

    private String couponMoney;
    /**
     * Coordinates are whole ints. originOrderInfo never sets them, so both go out as 0.
     */
    private int latitude;
    private int longitude;
    private String openId;
    /**
     * The money fields mix types: couponMoney is text, while payMoney and totalMoney are ints.
     * originOrderInfo leaves couponMoney null and the two ints at 0.
     */
    private int payMoney;
    /**
     * Compared against the PickUpGoodsTypeEnum codes. For code 0, originOrderInfo blanks the
     * cabinet address, distance and name, and reuses supermarketId as the cabinet id.
     */
    private int pickUpGoodsType;

    /**
     * For any pick-up type other than 0, these four cabinet values are copied unchanged from the
     * getOrderInfo arguments.
     */
    private String pickupCabinetAddress;
    private String pickupCabinetDistance;
    private String pickupCabinetId;
    private String pickupCabinetName;
    /**
     * Copied unchanged from the caller; no check limits it to particular codes.
     */
    private int isAgainOrder;

    /**
     * Stays null unless the caller passes a non-empty id.
     */
    private String newActivityIds;


    /**
     * Set to the shop id of the first entry in the shop list, even when the cart holds several
     * shops.
     */
    private String supermarketId;
    private int totalMoney;
    private String userIcon;
    /**
     * originOrderInfo writes the same stored user id, converted to a string, into both userId and
     * openId.
     */
    private String userId;
    private String userMobile;
    private String userName;
    /**
     * One entry per good across every shop, in shop-then-goods order, including activity products.
     */
    private List<OrderItemsBean> orderItems;

    public int getIsAgainOrder() {
        return isAgainOrder;
    }

    public void setIsAgainOrder(int isAgainOrder) {
        this.isAgainOrder = isAgainOrder;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public int getLatitude() {
        return latitude;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getNewActivityIds() {
        return newActivityIds;
    }

    public void setNewActivityIds(String newActivityIds) {
        this.newActivityIds = newActivityIds;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getPickUpGoodsType() {
        return pickUpGoodsType;
    }

    public void setPickUpGoodsType(int pickUpGoodsType) {
        this.pickUpGoodsType = pickUpGoodsType;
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

    public String getSupermarketId() {
        return supermarketId;
    }

    public void setSupermarketId(String supermarketId) {
        this.supermarketId = supermarketId;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<OrderItemsBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * One product line of the order. Its prices are text, so the sums in originOrderInfo go
     * through ConverterUtils.
     */
    public static class OrderItemsBean {
        /**
         * productId : ijiluik
         * productMoneyNew : 28
         * productMoneyOld : 25
         * productName : 实打实大
         * productNumber : 2
         * productType : 预售
         * saleType : 0
         */

        private String couponMoney;
        /**
         * originOrderInfo sets this to false for every line. The accessors are isIsUseCoupon and
         * setIsUseCoupon.
         */
        private boolean isUseCoupon;
        private String productId;
        /**
         * productMoneyOld holds the unit price, which is the discount price when one is present
         * and the regular price otherwise. productMoneyNew holds that unit price times
         * productNumber. Example: a unit price of "14" with a count of 2 gives an old value of
         * "14" and a new value of 28 converted to text.
         */
        private String productMoneyNew;
        private String productMoneyOld;
        private String productName;
        private int productNumber;
        private String productType;
        /**
         * originOrderInfo sets every line to 2, whatever the product.
         */
        private int saleType;
        private String productImage;//商品图片
        /**
         * Copied from the good. In the coupon request, goods whose value is 1 are left out, but
         * they still appear here.
         */
        private int activityProduct;//活动商品

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public int getActivityProduct() {
            return activityProduct;
        }

        public void setActivityProduct(int activityProduct) {
            this.activityProduct = activityProduct;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(String couponMoney) {
            this.couponMoney = couponMoney;
        }

        public boolean isIsUseCoupon() {
            return isUseCoupon;
        }

        public void setIsUseCoupon(boolean useCoupon) {
            isUseCoupon = useCoupon;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductMoneyNew() {
            return productMoneyNew;
        }

        public void setProductMoneyNew(String productMoneyNew) {
            this.productMoneyNew = productMoneyNew;
        }

        public String getProductMoneyOld() {
            return productMoneyOld;
        }

        public void setProductMoneyOld(String productMoneyOld) {
            this.productMoneyOld = productMoneyOld;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }
    }
}
