/*
 * Holds the home activity settings as a flat set of fields. These are the share settings, the
 * activity's title, link, images and colours, a token flag, the banner's title, link and images,
 * and an image plus a colour for each of several home blocks. It extends BaseResponseInfo and has
 * only plain accessors with no checks or conversion. Colours and flags therefore keep whatever
 * string form they arrive in, and every field is null, 0 or false until set.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * Home activity settings: the seasonal skin (images and colours of each block) and its banner.
 */
public class HomeActiveInfo extends BaseResponseInfo {

    private String id;
    /**
     * An int code; a value never set reads as 0, the same as the first noted code, so an unset
     * activeType cannot be told apart from that one.
     */
    private int activeType; //0 活动页 1 商品 3 店铺 4 小程序
    /**
     * No codes for bannerType appear in this class; it also defaults to 0.
     */
    private int bannerType;
    /**
     * A String rather than a boolean, so callers test it by comparing strings, and it is null when
     * unset.
     */
    private String share; //1 可分享
    private String shareTitle;
    private String shareDescribe;
    private String shareImage;
    private String activeTitle;
    private String activeLink;
    /**
     * The active images and colours are kept as Strings; any colour must be parsed by the caller,
     * and nothing here checks its format.
     */
    private String activeMainImg;
    private String activeCenterImg;
    private String activeCenterColor;
    private String activeChannelColor;
    /**
     * Stored and returned unchanged, with no stated form.
     */
    private String activeChannelTrans;
    /**
     * Reads false whenever it was never set.
     */
    private boolean activeNeedToken;
    /**
     * bannerTitle, bannerLink, bannerImg and bannerTopImg are separate Strings, each null until
     * set.
     */
    private String bannerTitle;
    private String bannerLink;
    private String bannerImg;
    private String bannerTopImg;
    /**
     * From here the fields come in image and colour pairs, one pair per block: limitTop, newMan,
     * recommend, shopTop and special. Each half is set on its own, so a block may have an image
     * without a colour or the reverse.
     */
    private String limitTopImg;
    private String limitTopColor;
    private String newManImg;
    private String newManColor;
    private String recommendImg;
    private String recommendColor;
    private String shopTopImg;
    private String shopTopColor;
    private String specialImg;
    private String specialColor;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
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

    public String getActiveTitle() {
        return activeTitle;
    }

    public void setActiveTitle(String activeTitle) {
        this.activeTitle = activeTitle;
    }

    public String getActiveLink() {
        return activeLink;
    }

    public void setActiveLink(String activeLink) {
        this.activeLink = activeLink;
    }

    public String getActiveMainImg() {
        return activeMainImg;
    }

    public void setActiveMainImg(String activeMainImg) {
        this.activeMainImg = activeMainImg;
    }

    public String getActiveCenterImg() {
        return activeCenterImg;
    }

    public void setActiveCenterImg(String activeCenterImg) {
        this.activeCenterImg = activeCenterImg;
    }

    public String getActiveCenterColor() {
        return activeCenterColor;
    }

    public void setActiveCenterColor(String activeCenterColor) {
        this.activeCenterColor = activeCenterColor;
    }

    public String getActiveChannelColor() {
        return activeChannelColor;
    }

    public void setActiveChannelColor(String activeChannelColor) {
        this.activeChannelColor = activeChannelColor;
    }

    public String getActiveChannelTrans() {
        return activeChannelTrans;
    }

    public void setActiveChannelTrans(String activeChannelTrans) {
        this.activeChannelTrans = activeChannelTrans;
    }

    /**
     * Uses the is prefix because this flag is a boolean, unlike the String share flag read through
     * getShare.
     */
    public boolean isActiveNeedToken() {
        return activeNeedToken;
    }

    public void setActiveNeedToken(boolean activeNeedToken) {
        this.activeNeedToken = activeNeedToken;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerLink() {
        return bannerLink;
    }

    public void setBannerLink(String bannerLink) {
        this.bannerLink = bannerLink;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerTopImg() {
        return bannerTopImg;
    }

    public void setBannerTopImg(String bannerTopImg) {
        this.bannerTopImg = bannerTopImg;
    }

    public String getLimitTopImg() {
        return limitTopImg;
    }

    public void setLimitTopImg(String limitTopImg) {
        this.limitTopImg = limitTopImg;
    }

    public String getLimitTopColor() {
        return limitTopColor;
    }

    public void setLimitTopColor(String limitTopColor) {
        this.limitTopColor = limitTopColor;
    }

    public String getNewManImg() {
        return newManImg;
    }

    public void setNewManImg(String newManImg) {
        this.newManImg = newManImg;
    }

    public String getNewManColor() {
        return newManColor;
    }

    public void setNewManColor(String newManColor) {
        this.newManColor = newManColor;
    }

    public String getRecommendImg() {
        return recommendImg;
    }

    public void setRecommendImg(String recommendImg) {
        this.recommendImg = recommendImg;
    }

    public String getRecommendColor() {
        return recommendColor;
    }

    public void setRecommendColor(String recommendColor) {
        this.recommendColor = recommendColor;
    }

    public String getShopTopImg() {
        return shopTopImg;
    }

    public void setShopTopImg(String shopTopImg) {
        this.shopTopImg = shopTopImg;
    }

    public String getShopTopColor() {
        return shopTopColor;
    }

    public void setShopTopColor(String shopTopColor) {
        this.shopTopColor = shopTopColor;
    }

    public String getSpecialImg() {
        return specialImg;
    }

    public void setSpecialImg(String specialImg) {
        this.specialImg = specialImg;
    }

    public String getSpecialColor() {
        return specialColor;
    }

    public void setSpecialColor(String specialColor) {
        this.specialColor = specialColor;
    }
}
