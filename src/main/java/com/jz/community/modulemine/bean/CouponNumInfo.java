/*
 * Two-level holder: the count is read as getPage().getTotalElements().
 */
package com.jz.community.modulemine.bean;

/**
 * 用户可用优惠券（yhq/coupon-receive/user/）；只读取分页里的总数
 */
public class CouponNumInfo {

    /**
     * Null until set, so check it before reading the total.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        /**
         * A primitive int, so 0 when never set.
         */
        private int totalElements;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }
    }
}
