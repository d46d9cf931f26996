/*
 * Holds one response listing coupons an order may take, nested as _embedded.content to mirror the
 * shape of the incoming data. It extends BaseResponseInfo and adds only this nesting, and each
 * ContentBean is a plain holder with no logic.
 */
package com.jz.community.moduleshopping.orderList.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 订单可领的专享优惠券
 */
public class SpecialCouponBean extends BaseResponseInfo {

    /**
     * Null until set, so code reading get_embedded().getContent() must check both levels before
     * iterating.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * couponType 1：现金券，2：折扣券，3：免单券
         */
        public static class ContentBean {

            private String id;
            /**
             * Kept as a string, so the type codes are matched with "1".equals(couponType), not as
             * numbers; a null type matches none of them.
             */
            private String couponType;
            /**
             * Amount and discount are strings too, so parse them before any arithmetic; each is
             * null until set.
             */
            private String couponAmount;
            private String couponDiscount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponAmount() {
                return couponAmount;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
            }

            public String getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(String couponDiscount) {
                this.couponDiscount = couponDiscount;
            }
        }
    }
}
