/*
 * Holds the details of one shop on top of BaseResponseInfo: name, logo, contact number,
 * coordinates, welcome text, delivery mode, hours, an image list packed into one string, goods
 * count and a WeChat link. Nothing is parsed here; every value, numbers and coordinates included,
 * stays a string until a caller converts it.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * One downstairs shop.
 */
public class ShopInfoBean extends BaseResponseInfo {

    private String name;
    private String logo;
    private String address;
    /**
     * Snake-case fields such as contact_tel, send_type and img_arr have accessors like
     * getContact_tel, and the bean property name follows the accessor, so renaming the field alone
     * does not rename the property.
     */
    private String contact_tel;
    /**
     * Coordinates as strings: Double.parseDouble is needed before using them as numbers, and it
     * throws on a null or non-numeric value.
     */
    private String latitude;
    private String longitude;
    private String welcome;
    private String send_type; //配送方式
    private String businessStartHours;
    private String businessEndHours;
    /**
     * String.split(";") drops trailing empty entries, so "a.jpg;b.jpg;" yields two images while
     * "a.jpg;;b.jpg" yields three, one of them empty.
     */
    private String img_arr; //图片，以 ; 分隔
    /**
     * A count kept as text, so displaying it needs no parsing but comparing it with a number does.
     */
    private String onlineGoodsCount;
    private String weChatLink;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getBusinessStartHours() {
        return businessStartHours;
    }

    public void setBusinessStartHours(String businessStartHours) {
        this.businessStartHours = businessStartHours;
    }

    public String getBusinessEndHours() {
        return businessEndHours;
    }

    public void setBusinessEndHours(String businessEndHours) {
        this.businessEndHours = businessEndHours;
    }

    public String getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(String img_arr) {
        this.img_arr = img_arr;
    }

    public String getOnlineGoodsCount() {
        return onlineGoodsCount;
    }

    public void setOnlineGoodsCount(String onlineGoodsCount) {
        this.onlineGoodsCount = onlineGoodsCount;
    }

    public String getWeChatLink() {
        return weChatLink;
    }

    public void setWeChatLink(String weChatLink) {
        this.weChatLink = weChatLink;
    }
}
