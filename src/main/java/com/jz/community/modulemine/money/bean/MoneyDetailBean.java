/*
 * Holds one page of balance log rows: get_embedded then getCardPackageLogs gives the rows, and
 * getPage then getTotalPages gives the page count. CardPackageLogsBean is also the row type of
 * ShellCardInfo, so a field change here also changes how shell card history is read.
 */
package com.jz.community.modulemine.money.bean;

import java.util.List;

/**
 * 余额明细（wlt/card/log）
 */
public class MoneyDetailBean {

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

        private List<CardPackageLogsBean> cardPackageLogs;

        public List<CardPackageLogsBean> getCardPackageLogs() {
            return cardPackageLogs;
        }

        public void setCardPackageLogs(List<CardPackageLogsBean> cardPackageLogs) {
            this.cardPackageLogs = cardPackageLogs;
        }

        public static class CardPackageLogsBean {

            // 0 支付 消费 1 退款 转账
            private int status;
            // 1微信、2支付宝、3兑换码充值、4线上支付、5活动赠送、6系统调账、7话费、8壳牌油卡、9推手拉新奖励、10推手邀请奖励
            private int type;
            /**
             * amount and createDate are text, so sums and date sorts need parsing; compared as
             * strings, "9.00" sorts after "10.00".
             */
            private String amount;
            private String createDate;

            /**
             * status and type default to 0 when never set. For status, 0 is one of the listed
             * codes. For type, 0 matches none of the listed codes, so any lookup by type must
             * handle it.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }

    public static class PageBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
