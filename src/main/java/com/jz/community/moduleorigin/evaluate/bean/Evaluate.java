/*
 * One review of an ordered item: an integer star level, the text, the creation time and lists of
 * image and video addresses. Every field is a plain value set through its setter.
 */
package com.jz.community.moduleorigin.evaluate.bean;

import java.util.List;

/**
 * The review of one order item: star level, text, and the image and video addresses.
 */
public class Evaluate {

    private String id;
    /**
     * A whole number here, unlike the text star level in EvaluateDetail's review entries.
     */
    private int starLevel;
    private String content;
    private String createTime;
    /**
     * One address per entry. Images and videos are held in separate lists, so a review can have
     * both.
     */
    private List<String> image;
    private List<String> video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<String> getVideo() {
        return video;
    }

    public void setVideo(List<String> video) {
        this.video = video;
    }
}
