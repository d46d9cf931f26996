/*
 * Models one page of notes: totalPages sits directly at the top instead of in a PageInfo, next to
 * a content list of entries. Each entry carries text, author, distance, counters, like state,
 * audit data, an optional topic and a list of media resources. A resource has a url and an int
 * type, plus an optional gif object and a list of covers, and both hold only a url. Setters only
 * assign, so related fields such as the like flag and the like count are never updated together by
 * this class.
 */
package com.jz.community.basecomm.bean.discovery;

import java.util.List;

/**
 * 笔记列表
 */
public class DiscoveryBean {
    /**
     * An int that defaults to 0, so a response without it reads as zero pages.
     */
    private int totalPages;
    /**
     * The entries on this page; the field name matches the string field content inside each entry,
     * but the two are unrelated.
     */
    private List<ContentBean> content;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * One note entry with its text, author, counters, audit data, topic and media.
     */
    public static class ContentBean {
        private String id;
        /**
         * Int code whose values are not defined here; it defaults to 0.
         */
        private int dataType;
        private String title;
        /**
         * The entry's own text, a string, not to be confused with the outer content list.
         */
        private String content;
        private String goodsId;
        private String userName;
        private String userIcon;
        /**
         * Distance is a string, so sorting by it needs parsing, otherwise "10" sorts before "9".
         */
        private String distance;
        /**
         * clickNum and viewNumber are strings while thumbsNum is an int, so only thumbsNum can be
         * incremented without parsing.
         */
        private String clickNum;
        private String viewNumber;
        private int thumbsNum;
        /**
         * Separate from thumbsNum: setThumbUp(true) leaves a count of 5 at 5, so a caller that
         * toggles the flag must adjust the count itself.
         */
        private boolean thumbUp;
        /**
         * auditStatus is an int code with no values defined here, and reason is a free string;
         * nothing links the two.
         */
        private int auditStatus;
        private String reason;
        /**
         * picProportion is a string, so any layout math must parse it first.
         */
        private String picProportion;
        private String advertisingImage;
        private String tastingReportContent;
        /**
         * updateTime is a string with no format fixed here.
         */
        private String updateTime;
        /**
         * Optional topic; null when the entry has none.
         */
        private TopicBean topic;
        /**
         * The entry's media list; may be null or empty.
         */
        private List<NoteResourceListBean> noteResourceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getClickNum() {
            return clickNum;
        }

        public void setClickNum(String clickNum) {
            this.clickNum = clickNum;
        }

        public String getViewNumber() {
            return viewNumber;
        }

        public void setViewNumber(String viewNumber) {
            this.viewNumber = viewNumber;
        }

        public int getThumbsNum() {
            return thumbsNum;
        }

        public void setThumbsNum(int thumbsNum) {
            this.thumbsNum = thumbsNum;
        }

        public boolean isThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(boolean thumbUp) {
            this.thumbUp = thumbUp;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPicProportion() {
            return picProportion;
        }

        public void setPicProportion(String picProportion) {
            this.picProportion = picProportion;
        }

        public String getAdvertisingImage() {
            return advertisingImage;
        }

        public void setAdvertisingImage(String advertisingImage) {
            this.advertisingImage = advertisingImage;
        }

        public String getTastingReportContent() {
            return tastingReportContent;
        }

        public void setTastingReportContent(String tastingReportContent) {
            this.tastingReportContent = tastingReportContent;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        public List<NoteResourceListBean> getNoteResourceList() {
            return noteResourceList;
        }

        public void setNoteResourceList(List<NoteResourceListBean> noteResourceList) {
            this.noteResourceList = noteResourceList;
        }

        /**
         * Topic id, title and an int status that defaults to 0.
         */
        public static class TopicBean {
            private String id;
            private String title;
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One media item: a url and an int resourceType, plus an optional gif object and a list of
         * covers, each carrying only a url.
         */
        public static class NoteResourceListBean {
            private String url;
            /**
             * Int code that defaults to 0; nothing here checks that it agrees with which of
             * gifResource or coverResource is set.
             */
            private int resourceType;
            private GifResourceBean gifResource;
            private List<CoverResourceBean> coverResource;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public GifResourceBean getGifResource() {
                return gifResource;
            }

            public void setGifResource(GifResourceBean gifResource) {
                this.gifResource = gifResource;
            }

            public List<CoverResourceBean> getCoverResource() {
                return coverResource;
            }

            public void setCoverResource(List<CoverResourceBean> coverResource) {
                this.coverResource = coverResource;
            }

            /**
             * Same fields as GifResourceBean but a distinct type, so instances of one cannot be
             * stored in the other's field.
             */
            public static class CoverResourceBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public static class GifResourceBean {
                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
