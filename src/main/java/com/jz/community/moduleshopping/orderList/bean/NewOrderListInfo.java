/*
 * Holds one page of the user's orders. The orders sit in orderInfoes inside _embedded, paging data
 * sits in page, and each order nests its goods lines in orderItemList. Every field is a plain
 * value with a getter and setter and no logic, so every rule about status codes, flags and prices
 * lives in the code that reads these objects. Numeric-looking values are split between strings and
 * ints: string fields stay null when absent, while int fields fall back to 0.
 */
package com.jz.community.moduleshopping.orderList.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * 订单列表（分页）
 */
public class NewOrderListInfo extends BaseResponseInfo {

    /**
     * Null when unset, so reach orders through get_embedded().getOrderInfoes() only after checking
     * both levels for null.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging data in the shared PageInfo type, read together with the order list of this page.
     */
    private PageInfo page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageInfo getPage() {
        return page;
    }

    public void setPage(PageInfo page) {
        this.page = page;
    }

    /**
     * Static holder for the order list, so it can be built without a NewOrderListInfo instance.
     */
    public static class EmbeddedBean {

        /**
         * Orders on this page; may be null or empty, and nothing here supplies a default.
         */
        private List<OrderInfoesBean> orderInfoes;

        public List<OrderInfoesBean> getOrderInfoes() {
            return orderInfoes;
        }

        public void setOrderInfoes(List<OrderInfoesBean> orderInfoes) {
            this.orderInfoes = orderInfoes;
        }

        /**
         * One order with its shop, status, price, delivery, refund, invoice and coupon fields plus
         * its goods lines.
         */
        public static class OrderInfoesBean {

            /**
             * packageNo is kept apart from orderId; nothing here derives one from the other.
             */
            private String orderId;
            private String packageNo;
            /**
             * Platform and shop fields are strings, and the values of shopTypeCode are not fixed
             * here, so compare it as text.
             */
            private String platformId;
            private String shopId;
            private String shopName;
            private String shopTypeCode;
            /**
             * status and statusDsc are separate strings and nothing here derives statusDsc from
             * status, so an order built by hand must set both.
             */
            private String status;
            private String statusDsc;
            /**
             * realPrice and integral are strings, so sums across orders need parsing first. For
             * example, "12.50" + "7.50" joins as text to "12.507.50" rather than adding to 20.00.
             */
            private String realPrice;
            private String integral;
            /**
             * sourceType, sendType and couponMark are ints, so an absent value reads as 0 and
             * can't be told apart from an explicit 0.
             */
            private int sourceType;
            private int sendType;
            private int couponMark;
            /**
             * String, so an order with no invoice id leaves this null rather than 0; check for
             * null before using it.
             */
            private String invoiceId;
            /**
             * lastSubmitRefund and refundMark are strings, unlike the int flags above, so tests on
             * them compare text and must handle null.
             */
            private String lastSubmitRefund;
            private String refundMark;
            /**
             * String that may be null; nothing here ties it to sendType.
             */
            private String mentionId;
            /**
             * addressName, addressPhone and mobi are set independently; nothing here copies values
             * between addressPhone and mobi.
             */
            private String addressName;
            private String addressPhone;
            private String mobi;
            /**
             * Goods lines of this order; null if absent.
             */
            private List<OrderItemListBean> orderItemList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPackageNo() {
                return packageNo;
            }

            public void setPackageNo(String packageNo) {
                this.packageNo = packageNo;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusDsc() {
                return statusDsc;
            }

            public void setStatusDsc(String statusDsc) {
                this.statusDsc = statusDsc;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public int getSourceType() {
                return sourceType;
            }

            public void setSourceType(int sourceType) {
                this.sourceType = sourceType;
            }

            public int getSendType() {
                return sendType;
            }

            public void setSendType(int sendType) {
                this.sendType = sendType;
            }

            public int getCouponMark() {
                return couponMark;
            }

            public void setCouponMark(int couponMark) {
                this.couponMark = couponMark;
            }

            public String getInvoiceId() {
                return invoiceId;
            }

            public void setInvoiceId(String invoiceId) {
                this.invoiceId = invoiceId;
            }

            public String getLastSubmitRefund() {
                return lastSubmitRefund;
            }

            public void setLastSubmitRefund(String lastSubmitRefund) {
                this.lastSubmitRefund = lastSubmitRefund;
            }

            public String getRefundMark() {
                return refundMark;
            }

            public void setRefundMark(String refundMark) {
                this.refundMark = refundMark;
            }

            public String getMentionId() {
                return mentionId;
            }

            public void setMentionId(String mentionId) {
                this.mentionId = mentionId;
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

            public String getMobi() {
                return mobi;
            }

            public void setMobi(String mobi) {
                this.mobi = mobi;
            }

            public List<OrderItemListBean> getOrderItemList() {
                return orderItemList;
            }

            public void setOrderItemList(List<OrderItemListBean> orderItemList) {
                this.orderItemList = orderItemList;
            }

            /**
             * One goods line within an order, with its own prices, points, count and comment
             * fields.
             */
            public static class OrderItemListBean {

                private String goodsId;
                private String categoryId;
                private String goodsName;
                /**
                 * goodsImg and goodsLink are unchecked strings; nothing here validates them as
                 * addresses.
                 */
                private String goodsImg;
                private String goodsLink;
                private String skuName;
                /**
                 * price, discountPrice and integral are strings, so parse them before arithmetic.
                 * For example, a line total from price "3.50" and goodsCount 2 comes to 7.00 only
                 * after price is converted.
                 */
                private String price;
                private String discountPrice;
                private String integral;
                /**
                 * int, so it reads 0 when absent.
                 */
                private int goodsCount;
                /**
                 * action and commentStatus are int codes whose values aren't defined here; both
                 * default to 0.
                 */
                private int action;
                private int commentStatus;
                /**
                 * A string, unlike commentStatus, so it can be null while commentStatus reads 0.
                 */
                private String commentIntegral;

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

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public String getGoodsLink() {
                    return goodsLink;
                }

                public void setGoodsLink(String goodsLink) {
                    this.goodsLink = goodsLink;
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

                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public int getGoodsCount() {
                    return goodsCount;
                }

                public void setGoodsCount(int goodsCount) {
                    this.goodsCount = goodsCount;
                }

                public int getAction() {
                    return action;
                }

                public void setAction(int action) {
                    this.action = action;
                }

                public int getCommentStatus() {
                    return commentStatus;
                }

                public void setCommentStatus(int commentStatus) {
                    this.commentStatus = commentStatus;
                }

                public String getCommentIntegral() {
                    return commentIntegral;
                }

                public void setCommentIntegral(String commentIntegral) {
                    this.commentIntegral = commentIntegral;
                }
            }
        }
    }
}
