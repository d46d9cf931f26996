/*
 * Carries order-level submission data as one flat set of strings plus one double: consignee
 * contact and address, a mention contact group, identity name and id, a platform-level coupon id,
 * a send price, service data, coordinates and a city code. Setters assign without validation, so
 * which fields are filled for a given order is decided by the callers.
 */
package com.jz.community.basecomm.bean.baseGoods;

/**
 * 提交订单时的收货、自提、证件等参数
 */
public class SubOrderParamInfo {
    /**
     * Consignee name, phone and address; all null until set.
     */
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    /**
     * mentionId, mentionName, mentionPhone and mentionMoblie form a separate contact group;
     * mentionPhone and mentionMoblie are two distinct fields that nothing here keeps in step.
     */
    private String mentionId;
    private String mentionName;
    private String mentionPhone;
    private String mentionMoblie;
    /**
     * identityId and identityName are plain strings with no format check here.
     */
    private String identityId;
    private String identityName;
    /**
     * Order-wide coupon id, kept apart from the per-shop couponId in ShopListInfo.
     */
    private String platformCouponId;
    /**
     * The only numeric money field in this class and a double that defaults to 0.0, so sums can
     * drift, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double sendPrice;
    /**
     * Opaque string whose contents are not parsed here.
     */
    private String serviceData;
    /**
     * latitude and longitude are strings, so any distance math needs parsing first, and a null
     * value makes Double.parseDouble throw.
     */
    private String latitude;
    private String longitude;
    /**
     * City code as a string, null unless set.
     */
    private String cityCode;

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getMentionId() {
        return mentionId;
    }

    public void setMentionId(String mentionId) {
        this.mentionId = mentionId;
    }

    public String getMentionName() {
        return mentionName;
    }

    public void setMentionName(String mentionName) {
        this.mentionName = mentionName;
    }

    public String getMentionPhone() {
        return mentionPhone;
    }

    public void setMentionPhone(String mentionPhone) {
        this.mentionPhone = mentionPhone;
    }

    public String getMentionMoblie() {
        return mentionMoblie;
    }

    public void setMentionMoblie(String mentionMoblie) {
        this.mentionMoblie = mentionMoblie;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getPlatformCouponId() {
        return platformCouponId;
    }

    public void setPlatformCouponId(String platformCouponId) {
        this.platformCouponId = platformCouponId;
    }

    public double getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(double sendPrice) {
        this.sendPrice = sendPrice;
    }

    public String getServiceData() {
        return serviceData;
    }

    public void setServiceData(String serviceData) {
        this.serviceData = serviceData;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
