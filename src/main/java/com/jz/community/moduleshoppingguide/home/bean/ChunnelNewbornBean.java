/*
 * Carries a response of new-user goods: the list sits in _embedded.content, and each ContentBean
 * pairs one good's title, image, link and two prices with the fields of a single coupon and
 * whether it was taken. It extends BaseResponseInfo and has only plain accessors, so every field
 * stays null, or 0 for isReceive, until set.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.List;

/**
 * Paged new-user goods, each with its new-user coupon.
 */
public class ChunnelNewbornBean extends BaseResponseInfo {

    /**
     * Null until set; callers need both get_embedded() and getContent() to be non-null before
     * reading items.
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

        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getContent().
         */
        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String id;
            private String title;
            private String icon;
            private String links; //商品详情地址
            /**
             * Both prices are Strings, so any comparison or arithmetic on them needs parsing
             * first, and nothing here checks that they are numbers.
             */
            private String price;
            private String afterPrice; //券后价
            private String outline;
            /**
             * The four coupon fields are independent Strings; nothing ties couponId to the other
             * three or checks that all are present.
             */
            private String couponId;
            private String couponName;
            private String couponAmount;
            private String couponDiscount;
            /**
             * An int starting at 0, so a ContentBean whose value was never set reads the same as
             * the noted 0 state.
             */
            private int isReceive; //0 未领取

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getLinks() {
                return links;
            }

            public void setLinks(String links) {
                this.links = links;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getAfterPrice() {
                return afterPrice;
            }

            public void setAfterPrice(String afterPrice) {
                this.afterPrice = afterPrice;
            }

            public String getOutline() {
                return outline;
            }

            public void setOutline(String outline) {
                this.outline = outline;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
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

            public String getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(String couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public int getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(int isReceive) {
                this.isReceive = isReceive;
            }
        }
    }
}
