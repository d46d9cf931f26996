/*
 * Holds the limited-time goods of the home page under _embedded, each entry with its activity
 * price, quantity, stock, time window and a reminder flag, all reached through plain accessors.
 */
package com.jz.community.moduleorigin.home.bean;

import java.util.List;

/**
 * Limited-time goods of the home page (HAL layout).
 */
public class OriginHomeLimit {

    /**
     * Null until set; the content list beneath it can also be null, so iterate only after checking
     * both.
     */
    private EmbeddedBean _embedded;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public static class EmbeddedBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One limited-time entry, filled through setters with no validation between fields.
         */
        public static class ContentBean {
            private String id;
            private String name;
            private String image;
            /**
             * Activity price as text, to be parsed before any arithmetic.
             */
            private String activityPrice;
            /**
             * activityNum and stock are separate counts that default to 0; nothing here keeps
             * activityNum within stock.
             */
            private int activityNum;
            private int stock;
            /**
             * Start, end and current time arrive together as strings; a countdown must parse all
             * three with the same format and handle null.
             */
            private String activityStartTime;
            private String activityEndTime;
            private String currentTime;
            /**
             * Defaults to false; setReminded lets a list flip the flag in place without reloading
             * the whole object.
             */
            private boolean reminded;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public int getActivityNum() {
                return activityNum;
            }

            public void setActivityNum(int activityNum) {
                this.activityNum = activityNum;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public String getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(String currentTime) {
                this.currentTime = currentTime;
            }

            public boolean isReminded() {
                return reminded;
            }

            public void setReminded(boolean reminded) {
                this.reminded = reminded;
            }
        }
    }
}
