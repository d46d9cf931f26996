/*
 * Carries the order request as plain fields. The top level holds order-wide values: platform, cart
 * ids, order type and source, delivery address, mention contact, coupon, and send and pay type.
 * voList splits the order into per-shop VoListBean groups, and each group lists
 * OrderItemVOListBean lines with goods, sku, count and category. Nothing here validates or derives
 * values: the object holds exactly what callers set, and any field never set stays null, or 0 for
 * ints.
 */
package com.jz.community.moduleshopping.confirmOrder.bean;

import java.util.List;

/**
 * 提交订单与计算运费的请求体
 */
public class SubmitOrderBean {

    /**
     * platformId and the address fields are plain Strings with no format check.
     */
    private String platformId;
    /**
     * setCartIds stores the caller's array and getCartIds returns that same array, so later writes
     * to it by either side change this request.
     */
    private long[] cartIds;
    private String orderType;
    private String buySource;
    private String addressId;
    private String address;
    private String addressName;
    private String addressPhone;
    /**
     * cityCode is a String, so leading zeros in a code are kept as given.
     */
    private String cityCode;
    private String mentionId;
    /**
     * This order-wide couponId is separate from each VoListBean's couponId; nothing here keeps the
     * two consistent.
     */
    private String couponId;
    private String mentionName;
    private String mentionPhone;
    /**
     * mentionMoblie keeps that spelling in its field and accessors, and it is a separate value
     * from mentionPhone.
     */
    private String mentionMoblie;
    /**
     * An unset sendType reads 0, which cannot be told apart from an explicit 0.
     */
    private int sendType;
    private String payType;
    /**
     * The list is stored by reference too; adding groups to the list passed to setVoList adds them
     * to this request.
     */
    private List<VoListBean> voList;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public long[] getCartIds() {
        return cartIds;
    }

    public void setCartIds(long[] cartIds) {
        this.cartIds = cartIds;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getBuySource() {
        return buySource;
    }

    public void setBuySource(String buySource) {
        this.buySource = buySource;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getMentionId() {
        return mentionId;
    }

    public void setMentionId(String mentionId) {
        this.mentionId = mentionId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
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

    public String getMentionMoblie() {
        return mentionMoblie;
    }

    public void setMentionMoblie(String mentionMoblie) {
        this.mentionMoblie = mentionMoblie;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public List<VoListBean> getVoList() {
        return voList;
    }

    public void setVoList(List<VoListBean> voList) {
        this.voList = voList;
    }

    /**
     * One shop's part of the order, identified by shopId, with its own coupon, sendPrice, channel
     * and item lines.
     */
    public static class VoListBean {

        private String couponId;
        private String shopId;
        /**
         * sendPrice is a String, so totals across shops need parsing first; "5" + "3" concatenates
         * to "53" rather than adding to 8.
         */
        private String sendPrice;
        /**
         * userInfo is a single String rather than a structured object, and it is stored as given.
         */
        private String userInfo;
        private String orderSource;
        /**
         * identityId and identityName are separate Strings; nothing ties the name to the id.
         */
        private String identityId;
        private String identityName;
        /**
         * orderChannel reads 0 when never set.
         */
        private int orderChannel;
        /**
         * Null until set; each entry is one goods line of this shop.
         */
        private List<OrderItemVOListBean> orderItemVOList;

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getSendPrice() {
            return sendPrice;
        }

        public void setSendPrice(String sendPrice) {
            this.sendPrice = sendPrice;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }

        public String getOrderSource() {
            return orderSource;
        }

        public void setOrderSource(String orderSource) {
            this.orderSource = orderSource;
        }

        public String getIdentityId() {
            return identityId;
        }

        public void setIdentityId(String identityId) {
            this.identityId = identityId;
        }

        public String getIdentityName() {
            return identityName;
        }

        public void setIdentityName(String identityName) {
            this.identityName = identityName;
        }

        public int getOrderChannel() {
            return orderChannel;
        }

        public void setOrderChannel(int orderChannel) {
            this.orderChannel = orderChannel;
        }

        public List<OrderItemVOListBean> getOrderItemVOList() {
            return orderItemVOList;
        }

        public void setOrderItemVOList(List<OrderItemVOListBean> orderItemVOList) {
            this.orderItemVOList = orderItemVOList;
        }

        /**
         * One goods line holding goodsId, skuId, goodsCount and the categoryId, code and
         * shareUserId set for it.
         */
        public static class OrderItemVOListBean {

            private String shareUserId;
            private String goodsId;
            /**
             * goodsCount is an int with no bounds check here; 0 or negative values are stored as
             * given.
             */
            private int goodsCount;
            private String categoryId;
            private String code;
            private String skuId;

            public String getShareUserId() {
                return shareUserId;
            }

            public void setShareUserId(String shareUserId) {
                this.shareUserId = shareUserId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }
        }
    }
}
