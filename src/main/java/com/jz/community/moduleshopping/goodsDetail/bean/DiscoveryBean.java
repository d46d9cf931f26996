/*
 * Holds one page of notes about a goods. content is the list of notes on that page, and totalPages
 * is the number of pages. Each note nests its author fields, an optional topic and a list of media
 * items, and each item may carry a gif preview. All classes are plain holders with getters and
 * setters and no defaults beyond Java's. Lists and nested objects are null when absent, and ints
 * are 0.
 */
package com.jz.community.moduleshopping.goodsDetail.bean;

import java.util.List;

/**
 * One page of notes written about a goods (content, totalPages).
 */
public class DiscoveryBean {
    private List<ContentBean> content;
    /**
     * An int, so a missing value reads as 0 rather than null. A caller comparing pages fetched
     * against it would see no further page.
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
     * One note; thumbsNum is a count kept as a string, picProportion "11" is a square picture.
     */
    public static class ContentBean {
        private String id;
        private String content;
        private String userName;
        private String userIcon;
        /**
         * Kept as a string, so the square case is matched as the text "11", not as a number.
         */
        private String picProportion;
        private int auditStatus;
        /**
         * A count as text. It sits beside thumbUp, and nothing here keeps the two in step when one
         * changes.
         */
        private String thumbsNum;
        private boolean thumbUp;
        /**
         * May be null; nothing here creates a default topic.
         */
        private TopicBean topic;
        /**
         * Null when absent. Each entry is a picture or video with its own optional preview.
         */
        private List<NoteResourceListBean> noteResourceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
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

        public String getPicProportion() {
            return picProportion;
        }

        public void setPicProportion(String picProportion) {
            this.picProportion = picProportion;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getThumbsNum() {
            return thumbsNum;
        }

        public void setThumbsNum(String thumbsNum) {
            this.thumbsNum = thumbsNum;
        }

        public boolean isThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(boolean thumbUp) {
            this.thumbUp = thumbUp;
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
         * A note's topic, holding only its id and title.
         */
        public static class TopicBean {
            private String id;
            private String title;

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
        }

        /**
         * One picture or video of a note; resourceType 1 is a video, whose gif is its preview.
         */
        public static class NoteResourceListBean {
            /**
             * Compared as an int. Only 1 is given a meaning in the class note, and 0 is what a
             * missing value reads as.
             */
            private int resourceType;
            private String url;
            /**
             * Read the preview link through this object after a null check, since it is a nested
             * holder rather than a plain string.
             */
            private GifResourceBean gifResource;

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public GifResourceBean getGifResource() {
                return gifResource;
            }

            public void setGifResource(GifResourceBean gifResource) {
                this.gifResource = gifResource;
            }

            /**
             * Wraps only the preview's url, so the link is getGifResource().getUrl().
             */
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
