/*
 * Holds the coupons received as a list under _embedded, each coupon carrying only its id string.
 */
package com.jz.community.moduleshopping.orderList.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * 领取优惠券结果，content 为领到的券
 */
public class CouponReceiveBean extends BaseResponseInfo {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {

        /**
         * Null until set, and an empty list means no coupon ids came back, so callers check
         * _embedded and this list first.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * Holds only id; no other coupon field is kept.
         */
        public static class ContentBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
