/*
 * Holds a topic's title, its content string and its covers. It reuses TopicBean.CoverListBean, so
 * both beans share one cover type.
 */
package com.jz.community.moduleshow.discovery.bean;

import java.util.List;

/**
 * A topic's detail: its title, its HTML content and its covers.
 */
public class TopicDetailBean {

    private String title;
    /**
     * A raw HTML string. Nothing here escapes or parses it.
     */
    private String content;
    private List<TopicBean.CoverListBean> coverList;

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

    public List<TopicBean.CoverListBean> getCoverList() {
        return coverList;
    }

    public void setCoverList(List<TopicBean.CoverListBean> coverList) {
        this.coverList = coverList;
    }
}
