/*
 * Wraps the received-coupon reply in two levels, the outer bean and then EmbeddedBean, whose list
 * holds plain Object entries. Code that reads a coupon's fields must cast or convert each entry,
 * and either level stays null until it is set.
 */
package com.jz.community.modulemine.information.bean;

import java.util.List;

/**
 * Coupons actually received by yhq/coupon-receive/all, under "_embedded" then "content".
 */
public class CouponReceiveBean {

    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<Object> content;

        public List<Object> getContent() {
            return content;
        }

        public void setContent(List<Object> content) {
            this.content = content;
        }
    }
}
