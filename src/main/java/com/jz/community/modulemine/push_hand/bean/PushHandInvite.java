/*
 * Holds one page of invited users: get_embedded then getContent gives the rows, and the page part
 * carries both the row total and the page count. Each row has display text, a join time, a
 * push-user flag, a status code and a card money amount.
 */
package com.jz.community.modulemine.push_hand.bean;

import java.util.List;

/**
 * 推手邀请的用户列表（shr/push-users/condition）
 */
public class PushHandInvite {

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

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            private String image;
            private String name;
            private String createTime;
            private boolean isPushUser;
            /**
             * userStatus defaults to 0 when never set, so an unset value and a real 0 look the
             * same.
             */
            private int userStatus;
            private String eCardMoney;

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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * isPushUser defaults to false when never set, so an absent value reads as not a push
             * user.
             */
            public boolean isIsPushUser() {
                return isPushUser;
            }

            public void setIsPushUser(boolean isPushUser) {
                this.isPushUser = isPushUser;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(int userStatus) {
                this.userStatus = userStatus;
            }

            /**
             * The accessors for eCardMoney are geteCardMoney and seteCardMoney, with a lowercase
             * e, so callers must use exactly these names. The value is text, so sums need parsing.
             */
            public String geteCardMoney() {
                return eCardMoney;
            }

            public void seteCardMoney(String eCardMoney) {
                this.eCardMoney = eCardMoney;
            }
        }
    }

    public static class PageBean {

        /**
         * Both counts default to 0 when never set, so an empty page part reads as zero rows and
         * zero pages.
         */
        private int totalElements;
        private int totalPages;

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
