/*
 * Collects what one share needs: a type, a subject, text, a link, an image address and an optional
 * in-memory bitmap.
 */
package com.jz.community.basecomm.bean;

import android.graphics.Bitmap;

/**
 * 分享内容
 */
public class ShareInfo {
    /**
     * The share type is a plain int that defaults to 0; no constants for it appear here.
     */
    private int shareType;
    private String subject;
    private String text;
    private String link;
    private String imageUrl;
    /**
     * The setter stores the reference, not a copy, so recycling the bitmap elsewhere affects this
     * object too.
     */
    private Bitmap bitmap;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
