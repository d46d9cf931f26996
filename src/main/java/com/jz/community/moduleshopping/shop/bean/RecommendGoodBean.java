/*
 * Holds one goods entry with id, title, icon, two prices and a LinksInfo object, with no logic
 * beyond getters and setters.
 */
package com.jz.community.moduleshopping.shop.bean;

import com.jz.community.basecomm.bean.baseCommInfo.LinksInfo;

/**
 * One goods of a shop's goods list; a discountPrice above 0 is the selling price.
 */
public class RecommendGoodBean {
    private String id;
    private String title;
    private String icon;
    private double price;
    /**
     * A double that reads 0 when not set, so an absent discount fails the above-0 test; 0.0 is not
     * used as the selling price, while 19.9 is.
     */
    private double discountPrice;
    /**
     * Null until set; check it before reading links from it.
     */
    private LinksInfo _links;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public LinksInfo get_links() {
        return _links;
    }

    public void set_links(LinksInfo _links) {
        this._links = _links;
    }
}
