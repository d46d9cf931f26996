/*
 * Holds phone recharge records grouped by year. The outer list has one entry per year, holding its
 * year label and a list of records. Each record keeps the phone number, pay type, paid and
 * recharged amounts, status and creation time. Every value stays a string as received, and each
 * getter returns its stored object directly, so changing a returned list changes the bean.
 */
package com.jz.community.modulemine.rechargephone.bean;

import java.util.List;

/**
 * 充值记录: chn/phone-recharge-logs/year, the records grouped by year.
 */
public class FareDealBean {

    /**
     * Null until set, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String year;
        private List<DataBean> data;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record. The two amount fields are held separately and neither is parsed, so any
         * arithmetic on them needs an explicit conversion by the caller.
         */
        public static class DataBean {
            private String phoneNum;
            private String payType;
            private String paymentAmount;
            private String rechargeAmount;
            /**
             * Kept as the raw string; this class has no mapping from its values to meanings.
             */
            private String rechargeStatus;
            private String createTime;

            public String getPhoneNum() {
                return phoneNum;
            }

            public void setPhoneNum(String phoneNum) {
                this.phoneNum = phoneNum;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public String getRechargeStatus() {
                return rechargeStatus;
            }

            public void setRechargeStatus(String rechargeStatus) {
                this.rechargeStatus = rechargeStatus;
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
