/*
 * Describes one card or coupon as a plain data object. It groups identity fields (id, card number,
 * password, type, codes), display fields (brand, icon, color, a cam url), state fields (activate,
 * checked, status, source), owner and product links, an order number and amount, and dates for
 * creation, validity and sharing. Every field has a getter and setter with no checks or
 * conversions.
 */
package com.jz.community.basecomm.bean.baseCardInfo;

/**
 * 卡券
 */
public class BaseCardInfo {
    private String id;
    private String cardno;
    /**
     * The card password is stored and returned as a plain string, with no masking here.
     */
    private String cardpwd;
    /**
     * The card type is an int that defaults to 0 when unset; no meaning for its values is given
     * here.
     */
    private int cardtype;
    private String code;
    /**
     * dynamicCode is a separate field from code, and nothing here derives one from the other.
     */
    private String dynamicCode;
    private String brand;
    private String brandIcon;
    /**
     * The color is kept as text, so it needs parsing before use as a color value.
     */
    private String color;
    private String camUrl;
    /**
     * activate and checked are strings rather than booleans, so callers compare their text.
     */
    private String activate;
    private String checked;
    /**
     * status and source are also free strings, not enums.
     */
    private String status;
    private String source;
    private String mobile;
    /**
     * The owner's user id; shareUserId at the end is a separate id for the share.
     */
    private String userId;
    private String productId;
    /**
     * productId and productno are distinct fields and should be kept apart when mapping.
     */
    private String productno;
    private String productName;
    private String orderNumber;
    /**
     * The amount is a string, so arithmetic needs parsing first.
     */
    private String subAmount;
    /**
     * expireDays is an int that defaults to 0 when unset and is kept apart from the start and stop
     * dates; nothing here derives one from the others.
     */
    private int expireDays;
    /**
     * All dates are plain strings in whatever format they arrive in; no parsing or comparison
     * happens here.
     */
    private String createDate;
    private String startDate;
    private String stopDate;
    private String shareDate;
    private String shareUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getCardpwd() {
        return cardpwd;
    }

    public void setCardpwd(String cardpwd) {
        this.cardpwd = cardpwd;
    }

    public int getCardtype() {
        return cardtype;
    }

    public void setCardtype(int cardtype) {
        this.cardtype = cardtype;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCamUrl() {
        return camUrl;
    }

    public void setCamUrl(String camUrl) {
        this.camUrl = camUrl;
    }

    public String getActivate() {
        return activate;
    }

    public void setActivate(String activate) {
        this.activate = activate;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductno() {
        return productno;
    }

    public void setProductno(String productno) {
        this.productno = productno;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSubAmount() {
        return subAmount;
    }

    public void setSubAmount(String subAmount) {
        this.subAmount = subAmount;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public void setStopDate(String stopDate) {
        this.stopDate = stopDate;
    }

    public String getShareDate() {
        return shareDate;
    }

    public void setShareDate(String shareDate) {
        this.shareDate = shareDate;
    }

    public String getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(String shareUserId) {
        this.shareUserId = shareUserId;
    }
}
