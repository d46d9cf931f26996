package com.jz.community.moduleshopping.shop.bean;

/**
 * One shop banner. diffType 0 is an image, 1 a video; type 2 opens goods url (a goods id), 1 a web page.
 */
public class ShopBannerBean {
    private String title;
    private String image;
    private String url;
    private int diffType;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDiffType() {
        return diffType;
    }

    public void setDiffType(int diffType) {
        this.diffType = diffType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
