/*
 * Holds one page of the monthly bounty ranking: get_embedded then getShareMonthSellLogs gives the
 * rows, and getPage then getTotalPages gives the page count. Nothing here sorts or ranks the rows;
 * their list order is the order they were given in.
 */
package com.jz.community.modulemine.push_hand.bean;

import java.util.List;

/**
 * 推手当月赏金排行榜（shr/month-bounty）
 */
public class MonthlyRewardInfo {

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

        private List<ShareMonthSellLogsBean> shareMonthSellLogs;

        public List<ShareMonthSellLogsBean> getShareMonthSellLogs() {
            return shareMonthSellLogs;
        }

        public void setShareMonthSellLogs(List<ShareMonthSellLogsBean> shareMonthSellLogs) {
            this.shareMonthSellLogs = shareMonthSellLogs;
        }

        public static class ShareMonthSellLogsBean {

            /**
             * image and name are shown as given, and either may be null if never set.
             */
            private String image;
            private String name;
            /**
             * sellNum and bounty are text, so ranking or summing them needs parsing; compared as
             * strings, "9" comes after "10".
             */
            private String sellNum;
            private String bounty;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSellNum() {
                return sellNum;
            }

            public void setSellNum(String sellNum) {
                this.sellNum = sellNum;
            }

            public String getBounty() {
                return bounty;
            }

            public void setBounty(String bounty) {
                this.bounty = bounty;
            }
        }
    }

    public static class PageBean {

        /**
         * Defaults to 0 if never set, which reads as no pages at all.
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
