/*
 * Models the points coupon list in three nested layers: IntegralCouponInfo holds an EmbeddedBean,
 * whose content list holds CouponInfoesBean entries. Each entry can list the goods it covers as
 * CouponItemListBean names. Accessors only store and return values, and no layer is built on
 * construction. A reader walking get_embedded().getContent() must therefore allow for null at each
 * level.
 */
package com.jz.community.moduleshopping.integralGoods.bean;

import java.util.List;

/**
 * Coupons that points can be exchanged for (_embedded.content).
 */
public class IntegralCouponInfo {
    /**
     * Null until set; the list and its entries exist only once the setters are called.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<CouponInfoesBean> content;

        /**
         * Returns the stored list, not a copy, so changes made through it change this bean.
         */
        public List<CouponInfoesBean> getContent() {
            return content;
        }

        public void setContent(List<CouponInfoesBean> content) {
            this.content = content;
        }

        /**
         * One coupon; exchange 1 means already exchanged.
         */
        public static class CouponInfoesBean {
            private String id;
            private String couponName;
            /**
             * couponAmount and minIntegral are strings, so checking a user's points against the
             * minimum needs parsing first, for example "500" to 500.
             */
            private String couponAmount;
            private String minIntegral;
            private String useEndDate;
            private String shopName;
            /**
             * Reads 0 when never set, so under the rule that 1 means exchanged, an unset coupon
             * counts as not yet exchanged.
             */
            private int exchange;
            private List<CouponItemListBean> couponItemList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getMinIntegral() {
                return minIntegral;
            }

            public void setMinIntegral(String minIntegral) {
                this.minIntegral = minIntegral;
            }

            public String getUseEndDate() {
                return useEndDate;
            }

            public void setUseEndDate(String useEndDate) {
                this.useEndDate = useEndDate;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getExchange() {
                return exchange;
            }

            public void setExchange(int exchange) {
                this.exchange = exchange;
            }

            public List<CouponItemListBean> getCouponItemList() {
                return couponItemList;
            }

            public void setCouponItemList(List<CouponItemListBean> couponItemList) {
                this.couponItemList = couponItemList;
            }

            /**
             * Carries only a goods name, with one entry per item in couponItemList.
             */
            public static class CouponItemListBean {
                private String goodsName;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }
    }
}
