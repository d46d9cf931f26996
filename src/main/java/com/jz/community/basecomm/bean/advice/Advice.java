/*
 * Describes one advertisement as a plain data object: an id, an image, a display location code, an
 * action type with its parameters as one string, and a share flag with title, description, image
 * and link.
 */
package com.jz.community.basecomm.bean.advice;

/**
 * 渠道广告
 */
public class Advice {
    private String id;
    private String image;
    private int showLocation;
    /**
     * The action type and showLocation are ints that default to 0 when unset; no table of their
     * values is defined here.
     */
    private int actionType;
    /**
     * The parameters arrive as one string, and any splitting or parsing happens outside this
     * class.
     */
    private String actionParams;
    /**
     * The share field is an int rather than a boolean, so callers compare its value instead of
     * testing truth.
     */
    private int share;
    private String shareTitle;
    private String shareDescribe;
    private String shareImage;
    private String shareLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(int showLocation) {
        this.showLocation = showLocation;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getActionParams() {
        return actionParams;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDescribe() {
        return shareDescribe;
    }

    public void setShareDescribe(String shareDescribe) {
        this.shareDescribe = shareDescribe;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }
}
