/*
 * Holds the review summary for the goods detail page: a total count plus a list of per-review
 * records, each a DefaultCommentListBean. Both classes are plain holders with getters and setters,
 * and nothing in them is validated, derived or copied. Fields never set keep Java defaults: 0 for
 * the ints, null for the strings and lists. Any caller fills an instance and reads it back in any
 * order.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import java.util.List;

/**
 * The reviews shown on the goods detail page: their count and the default ones.
 */
public class GoodsEvaluateInfo {
    /**
     * The total is set on its own and is not tied to defaultCommentList, so a count of 120 can sit
     * beside a list of 3 entries. Code showing "120 reviews" must read this field, not the list
     * size.
     */
    private int commentSum;
    private List<DefaultCommentListBean> defaultCommentList;

    public int getCommentSum() {
        return commentSum;
    }

    public void setCommentSum(int commentSum) {
        this.commentSum = commentSum;
    }

    public List<DefaultCommentListBean> getDefaultCommentList() {
        return defaultCommentList;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getDefaultCommentList. Null is accepted and handed back unchanged.
     */
    public void setDefaultCommentList(List<DefaultCommentListBean> defaultCommentList) {
        this.defaultCommentList = defaultCommentList;
    }

    /**
     * One review. anonymity 0 shows the user; commentGrade 0 good, 1 medium, 2 bad; classic 0 is not featured; status 0 shows the pictures of showUrl (comma separated), which are split into dataImage.
     */
    public static class DefaultCommentListBean {
        private String userId;
        private String userName;
        private String userIcon;
        private int anonymity;
        private String content;
        private String goodsSkuName;
        /**
         * Kept as a raw int with no range check, so a value outside the grades in the class
         * comment is stored and returned as given.
         */
        private int commentGrade;
        private int classic;
        private int status;
        private String shopReply;
        /**
         * showUrl and dataImage are held separately and no setter updates the other. Code that
         * changes one must also set the other to keep them matching.
         */
        private String showUrl;
        private List<String> dataImage;
        private List<GoodsCommentZp> goodsCommentZps;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public int getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(int anonymity) {
            this.anonymity = anonymity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGoodsSkuName() {
            return goodsSkuName;
        }

        public void setGoodsSkuName(String goodsSkuName) {
            this.goodsSkuName = goodsSkuName;
        }

        public int getCommentGrade() {
            return commentGrade;
        }

        public void setCommentGrade(int commentGrade) {
            this.commentGrade = commentGrade;
        }

        public int getClassic() {
            return classic;
        }

        public void setClassic(int classic) {
            this.classic = classic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getShopReply() {
            return shopReply;
        }

        public void setShopReply(String shopReply) {
            this.shopReply = shopReply;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public List<String> getDataImage() {
            return dataImage;
        }

        public void setDataImage(List<String> dataImage) {
            this.dataImage = dataImage;
        }

        public List<GoodsCommentZp> getGoodsCommentZps() {
            return goodsCommentZps;
        }

        public void setGoodsCommentZps(List<GoodsCommentZp> goodsCommentZps) {
            // Like the other list setter, this keeps the given reference rather than copying it.
            this.goodsCommentZps = goodsCommentZps;
        }
    }
}
