/*
 * Models an invoice application for a batch of orders. One platformId and one saved header id
 * apply to a list of orders, and each order names its own shop and lists its goods. The nesting
 * runs OrderInvoice to OrderInfoVosBean to OrderGoodsVosBean, and every value at every level is a
 * string or a list.
 */
package com.jz.community.moduleshopping.invoice.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

import java.util.List;

/**
 * 订单开票申请（请求与返回）
 */
public class OrderInvoice extends BaseResponseInfo {

    private String platformId;
    /**
     * Holds the chosen header's id as a string; nothing here checks that it names an existing
     * header.
     */
    private String userInvoiceId;
    /**
     * Null until set, with no empty default, so readers must check it before iterating.
     */
    private List<OrderInfoVosBean> orderInfoVos;

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getUserInvoiceId() {
        return userInvoiceId;
    }

    public void setUserInvoiceId(String userInvoiceId) {
        this.userInvoiceId = userInvoiceId;
    }

    public List<OrderInfoVosBean> getOrderInfoVos() {
        return orderInfoVos;
    }

    public void setOrderInfoVos(List<OrderInfoVosBean> orderInfoVos) {
        this.orderInfoVos = orderInfoVos;
    }

    /**
     * Static nested class, so a caller can build each order entry on its own and add it to
     * orderInfoVos.
     */
    public static class OrderInfoVosBean {

        private String orderId;
        private String shopId;
        /**
         * status and successDate are kept as raw strings; no parsing or date format is applied
         * here.
         */
        private String status;
        private String successDate;
        /**
         * Goods of this order; like the outer list, it may be null.
         */
        private List<OrderGoodsVosBean> orderGoodsVos;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSuccessDate() {
            return successDate;
        }

        public void setSuccessDate(String successDate) {
            this.successDate = successDate;
        }

        public List<OrderGoodsVosBean> getOrderGoodsVos() {
            return orderGoodsVos;
        }

        public void setOrderGoodsVos(List<OrderGoodsVosBean> orderGoodsVos) {
            this.orderGoodsVos = orderGoodsVos;
        }

        /**
         * One goods line within an order entry.
         */
        public static class OrderGoodsVosBean {

            private String categoryId;
            /**
             * The count is a string like the prices, so any arithmetic needs parsing first. For
             * example, goodsCount "2" and price "9.90" must both be converted before multiplying
             * to 19.80.
             */
            private String goodsCount;
            private String goodsId;
            private String goodsName;
            /**
             * price and realPrice are set separately; nothing here derives one from the other.
             */
            private String price;
            private String realPrice;
            /**
             * skuId and skuName sit beside goodsId and goodsName; nothing here links them.
             */
            private String skuId;
            private String skuName;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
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
        }
    }
}
