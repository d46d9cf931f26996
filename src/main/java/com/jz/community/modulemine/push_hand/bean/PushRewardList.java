/*
 * Holds one page of sales reward rows: get_embedded then getContent gives the rows, and getPage
 * then getTotalPages gives the page count. Each ContentBean holds day-level totals next to
 * per-order goods, reward, buyer, payment and refund fields, all kept as text.
 */
package com.jz.community.modulemine.push_hand.bean;

import java.util.List;

/**
 * 推手销售奖励列表（shr/share-bounty-list）；EmbeddedBean 也用作按日期分组的列表项
 */
public class PushRewardList {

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
         * month is null on the page-level object unless it is set; it only matters when an
         * EmbeddedBean stands for one group.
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

            /**
             * dayTime, sumShareMoney and countNum are text, so summing sumShareMoney across rows
             * needs parsing; compared as strings, "9.5" sorts after "10".
             */
            private String dayTime;
            private String sumShareMoney;
            private String countNum;
            private String goodsIcon;
            private String goodsTitle;
            /**
             * goodsPrice and goodsCount are both text, so any product of them needs both parsed
             * first; for example, "12.50" times "2" gives 25.0 only as numbers.
             */
            private String goodsPrice;
            private String goodsCount;
            /**
             * actualReward is a separate stored value and is not computed here from price, count
             * or refunds, so it is shown as given.
             */
            private String actualReward;
            /**
             * userWeChatNickname is display text for the buyer and may be null if never set.
             */
            private String userWeChatNickname;
            /**
             * paymentTime is text, and no format is checked here, so ordering rows by it needs
             * parsing or a known fixed format.
             */
            private String paymentTime;
            /**
             * orderStatus and orderCancel are text codes, so checks compare strings, such as "1"
             * and not 1; null means the value was never set.
             */
            private String orderStatus;
            private String orderCancel;
            /**
             * refundNum and refundMoney are text, so subtracting them from other amounts needs
             * parsing; for example, "3.00" minus "1.00" is 2.00 only once both are numbers.
             */
            private String refundNum;
            private String refundMoney;

            public String getDayTime() {
                return dayTime;
            }

            public void setDayTime(String dayTime) {
                this.dayTime = dayTime;
            }

            public String getSumShareMoney() {
                return sumShareMoney;
            }

            public void setSumShareMoney(String sumShareMoney) {
                this.sumShareMoney = sumShareMoney;
            }

            public String getCountNum() {
                return countNum;
            }

            public void setCountNum(String countNum) {
                this.countNum = countNum;
            }

            public String getGoodsIcon() {
                return goodsIcon;
            }

            public void setGoodsIcon(String goodsIcon) {
                this.goodsIcon = goodsIcon;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public void setGoodsTitle(String goodsTitle) {
                this.goodsTitle = goodsTitle;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(String goodsCount) {
                this.goodsCount = goodsCount;
            }

            public String getActualReward() {
                return actualReward;
            }

            public void setActualReward(String actualReward) {
                this.actualReward = actualReward;
            }

            public String getUserWeChatNickname() {
                return userWeChatNickname;
            }

            public void setUserWeChatNickname(String userWeChatNickname) {
                this.userWeChatNickname = userWeChatNickname;
            }

            public String getPaymentTime() {
                return paymentTime;
            }

            public void setPaymentTime(String paymentTime) {
                this.paymentTime = paymentTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderCancel() {
                return orderCancel;
            }

            public void setOrderCancel(String orderCancel) {
                this.orderCancel = orderCancel;
            }

            public String getRefundNum() {
                return refundNum;
            }

            public void setRefundNum(String refundNum) {
                this.refundNum = refundNum;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public void setRefundMoney(String refundMoney) {
                this.refundMoney = refundMoney;
            }
        }
    }

    public static class PageBean {

        /**
         * Defaults to 0 when never set, so a page object without a count reads as having no pages.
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
