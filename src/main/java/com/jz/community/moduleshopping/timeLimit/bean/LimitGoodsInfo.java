/*
 * Holds a page of goods entries and the number of pages as plain fields, with no computing or
 * checking. Each getter returns exactly what was last set. Object fields start null and int fields
 * start 0.
 */
package com.jz.community.moduleshopping.timeLimit.bean;

import java.util.List;

/**
 * One page of a flash-sale round's goods (content, totalPages).
 */
public class LimitGoodsInfo {
    /**
     * Null until set, so callers must check it before iterating; an unset list and an empty page
     * are different states.
     */
    private List<ContentBean> content;
    /**
     * Reads 0 when never set, the same value a result with no pages gives.
     */
    private int totalPages;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One flash-sale goods; remind 0 means no reminder set, status "4" is sold out.
     */
    public static class ContentBean {
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        /**
         * Both prices are kept as text, so comparing or adding them needs parsing first, unlike
         * the double seckillPrice of SeckillGoodsListBean.
         */
        private String price;
        private String seckillPrice;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int stock;
        /**
         * A String, so checks against a status code must use equals; == compares references and
         * can fail for equal text.
         */
        private String status;
        /**
         * An int, so an absent value cannot be told apart from an explicit 0.
         */
        private int remind;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSeckillPrice() {
            return seckillPrice;
        }

        public void setSeckillPrice(String seckillPrice) {
            this.seckillPrice = seckillPrice;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getRemind() {
            return remind;
        }

        public void setRemind(int remind) {
            this.remind = remind;
        }
    }
}
