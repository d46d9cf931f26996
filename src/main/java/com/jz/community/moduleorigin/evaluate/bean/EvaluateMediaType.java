package com.jz.community.moduleorigin.evaluate.bean;

/**
 * One picture or video of a review, as the media lists show it.
 */
public class EvaluateMediaType {

    private MediaType type;
    private String url;

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
