/*
 * Maps a page of topics as a list of entries, each with an id, a title, a status and a list of
 * cover images. The cover type is nested in TopicBean rather than in ContentBean, so
 * TopicDetailBean reuses it.
 */
package com.jz.community.moduleshow.discovery.bean;

import java.util.List;

/**
 * One page of topics for a region.
 */
public class TopicBean {

    /**
     * Null until set. An empty list means the region has no topics on this page.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String id;
        private String title;
        private int status;
        /**
         * Each cover is a wrapper holding only a url. The list is null until set.
         */
        private List<CoverListBean> coverList;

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

        public List<CoverListBean> getCoverList() {
            return coverList;
        }

        public void setCoverList(List<CoverListBean> coverList) {
            this.coverList = coverList;
        }
    }

    /**
     * Declared at the outer level rather than inside ContentBean, which lets TopicDetailBean refer
     * to it as TopicBean.CoverListBean.
     */
    public static class CoverListBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
