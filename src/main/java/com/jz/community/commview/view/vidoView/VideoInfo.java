/*
 * Single-field holder; url stays null until setUrl is called and is stored without any check.
 */
package com.jz.community.commview.view.vidoView;

/**
 * PlayVideoView 要播放的视频
 */
public class VideoInfo {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
