/*
 * Carries one page of integral records: get_embedded then getContent gives the rows, and getPage
 * then getTotalPages tells how many pages exist. Each ContentBean has its own month, which is the
 * value rows can be grouped by when an EmbeddedBean holds one month's rows.
 */
package com.jz.community.modulemine.integral.bean;

import java.util.List;

/**
 * 积分明细（inl/user-integrals/page）；EmbeddedBean 也用作按月分组的列表项
 */
public class MyIntegralInfo {

    private EmbeddedBean _embedded;
    private PageBean page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class EmbeddedBean {

        /**
         * Month heading for a group; it stays null on the page-level object unless set.
         */
        private String month;
        private List<ContentBean> content;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String month;
            private String createTime;
            private String modleCode;
            private String computingMethod;
            /**
             * integral, computingMethod and modleCode are all text, so totals need parsing, and
             * values that were never set come back null.
             */
            private String integral;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getModleCode() {
                return modleCode;
            }

            public void setModleCode(String modleCode) {
                this.modleCode = modleCode;
            }

            public String getComputingMethod() {
                return computingMethod;
            }

            public void setComputingMethod(String computingMethod) {
                this.computingMethod = computingMethod;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }

    public static class PageBean {

        /**
         * Defaults to 0 if never set. A caller that compares its next page number against it, for
         * example 1 against 0, sees no further pages.
         */
        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
