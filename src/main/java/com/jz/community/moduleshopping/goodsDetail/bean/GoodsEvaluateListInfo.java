/*
 * Models one page of a goods' review list. The reviews sit two levels down, inside _embedded and
 * then goodsComments, while page carries the paging data as a PageInfo. Every level is a plain
 * holder whose setters store references and whose getters return them unchanged, so a missing
 * level reads back as null. A reader must therefore check get_embedded() for null before asking it
 * for goodsComments. GoodsCommentsBean repeats the per-review fields of the detail-page summary
 * and adds an id, a creation date and a report flag.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import com.jz.community.basecomm.bean.baseCommInfo.PageInfo;
import java.util.List;

/**
 * One page of a goods' reviews (_embedded.goodsComments).
 */
public class GoodsEvaluateListInfo {
    /**
     * The leading underscore is part of both the field name and the accessor names
     * (get_embedded/set_embedded). Anything that matches properties by name relies on that
     * spelling, so rename all of them together or none.
     */
    private EmbeddedBean _embedded;
    /**
     * Paging data for this page only; it stays null until set, and nothing here checks it against
     * the number of reviews in the list.
     */
    private PageInfo page;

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
     * Exists only to hold the review list one level down and has no other state. An instance with
     * no list set returns null, not an empty list.
     */
    public static class EmbeddedBean {
        private List<GoodsCommentsBean> goodsComments;

        public List<GoodsCommentsBean> getGoodsComments() {
            return goodsComments;
        }

        public void setGoodsComments(List<GoodsCommentsBean> goodsComments) {
            this.goodsComments = goodsComments;
        }

        /**
         * One review; isInform 0 not reported, 1 reported, 2 hides the report button. Other fields as in GoodsEvaluateInfo.DefaultCommentListBean.
         */
        public static class GoodsCommentsBean {
            /**
             * The review's identifier, kept as a String and never parsed or checked here.
             */
            private String id;
            private String userId;
            private String userName;
            private String userIcon;
            private int anonymity;
            private String content;
            private String goodsSkuName;
            /**
             * Kept as the raw string it was set with, with no parsing or format check. Anything
             * that sorts or compares reviews by date has to parse it first.
             */
            private String createDate;
            private int commentGrade;
            private int classic;
            private int status;
            /**
             * A raw int stored without a range check. A value other than those named in the class
             * comment is kept unchanged.
             */
            private int isInform;
            private String shopReply;
            private String showUrl;
            private List<String> dataImage;
            /**
             * Holds the list it is given by reference, like dataImage; neither list is copied or
             * checked for null.
             */
            private List<GoodsCommentZp> goodsCommentZps;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

            public int getIsInform() {
                return isInform;
            }

            public void setIsInform(int isInform) {
                this.isInform = isInform;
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
                this.goodsCommentZps = goodsCommentZps;
            }
        }
    }
}
