/*
 * Nested holder for a paged money-flow response. The top level has _embedded and page, _embedded
 * holds the list of ContentBean records, and each record carries its operation, amounts and time
 * as received.
 */
package com.jz.community.modulemine.capitalflow.info;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;

import java.util.List;

/**
 * 资金流水: one page of shr/money-operations/token. The list fragment also reuses EmbeddedBean as a
 * year-month group (year + that month's records).
 */
public class CapitalFlowListInfo {

    private EmbeddedBean _embedded;
    private PageInfo page;

    /**
     * The getter keeps the underscore field name, as get_embedded.
     */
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
     * A static nested class, so it can be created on its own without an outer instance, which its
     * reuse as a group depends on.
     */
    public static class EmbeddedBean {
        /**
         * Stays null unless set, so code that builds year groups must fill it.
         */
        private String year;
        /**
         * Null until set, so check before iterating.
         */
        private List<ContentBean> content;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {
            private String operationName;
            /**
             * An int, so 0 when never set; this class attaches no meaning to the values.
             */
            private int operationType;
            /**
             * Money amounts are strings, so parse them before sums or comparisons, for example
             * with new BigDecimal(inMoney), and expect an exception on null or blank text.
             */
            private String inMoney;
            private String outMoney;
            private String currentMoney;
            /**
             * Kept as received, so grouping records by year and month requires parsing it.
             */
            private String createTime;

            public String getOperationName() {
                return operationName;
            }

            public void setOperationName(String operationName) {
                this.operationName = operationName;
            }

            public int getOperationType() {
                return operationType;
            }

            public void setOperationType(int operationType) {
                this.operationType = operationType;
            }

            public String getInMoney() {
                return inMoney;
            }

            public void setInMoney(String inMoney) {
                this.inMoney = inMoney;
            }

            public String getOutMoney() {
                return outMoney;
            }

            public void setOutMoney(String outMoney) {
                this.outMoney = outMoney;
            }

            public String getCurrentMoney() {
                return currentMoney;
            }

            public void setCurrentMoney(String currentMoney) {
                this.currentMoney = currentMoney;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
