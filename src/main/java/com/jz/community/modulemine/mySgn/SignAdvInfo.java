/*
 * Holds one sign-in page advert: title and image text plus two link fields, and type picks which
 * link to use.
 */
package com.jz.community.modulemine.mySgn;

/**
 * 签到页广告 (sgn/sign/advertising): type 1 opens hurl in the web screen, type 2 opens goodsLink.
 */
public class SignAdvInfo {

    /**
     * type defaults to 0 when never set. That matches neither listed value, so code that chooses a
     * link by type must handle it.
     */
    private int type;
    private String title;
    /**
     * images is a single string, not a list.
     */
    private String images;
    private String hurl;
    private String goodsLink;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getHurl() {
        return hurl;
    }

    public void setHurl(String hurl) {
        this.hurl = hurl;
    }

    public String getGoodsLink() {
        return goodsLink;
    }

    public void setGoodsLink(String goodsLink) {
        this.goodsLink = goodsLink;
    }
}
