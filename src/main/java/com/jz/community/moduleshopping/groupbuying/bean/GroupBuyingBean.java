/*
 * Holds one page of nearby group buys as nested plain objects: the outer object carries an
 * EmbeddedBean, whose content list holds one ContentBean per group buy. Nothing here computes or
 * checks values, and each getter returns exactly what its setter last stored. Callers reach an
 * item through get_embedded().getContent().get(i) and must allow for a null at each step where a
 * level was never set.
 */
package com.jz.community.moduleshopping.groupbuying.bean;

import java.util.List;

/**
 * One page of nearby community group buys (_embedded.content); distance is in metres.
 */
public class GroupBuyingBean {
    /**
     * Null until set_embedded is called; constructing the bean creates none of the nested levels.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Static, so it can be created without an enclosing GroupBuyingBean instance.
     */
    public static class EmbeddedBean {
        private List<ContentBean> content;

        /**
         * Returns the stored list itself rather than a copy, so adding to or clearing it changes
         * this bean.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One group buy; status 1 is running.
         */
        public static class ContentBean {
            private String id;
            private String cityCode;
            private String content;
            /**
             * As an int, status reads 0 when never set, which is not the running value 1.
             */
            private int status;
            private String headImg;
            private String nickName;
            private String address;
            /**
             * Kept as text, so comparing or sorting distances needs parsing first; for example
             * "350" stands for 350 metres, and null means no value was stored.
             */
            private String distance;
            /**
             * Holds image strings in list order, and is null rather than empty when never set.
             */
            private List<String> goodsImages;
            /**
             * goodsNum, intervalTime and buyUserNum are all strings, so any numeric use needs a
             * null check and parsing.
             */
            private String goodsNum;
            private String intervalTime;
            private String buyUserNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public List<String> getGoodsImages() {
                return goodsImages;
            }

            public void setGoodsImages(List<String> goodsImages) {
                this.goodsImages = goodsImages;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getIntervalTime() {
                return intervalTime;
            }

            public void setIntervalTime(String intervalTime) {
                this.intervalTime = intervalTime;
            }

            public String getBuyUserNum() {
                return buyUserNum;
            }

            public void setBuyUserNum(String buyUserNum) {
                this.buyUserNum = buyUserNum;
            }
        }
    }
}
