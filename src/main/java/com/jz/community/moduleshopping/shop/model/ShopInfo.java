/*
 * Holds one shop record as a plain mutable bean that GetShopDataTask fills by parsing the shop
 * response and that callers read back through its getters. Values are stored exactly as set, with
 * no validation, conversion or defaults beyond Java's own, and every field has one getter and
 * setter pair. It implements Serializable so a whole instance can pass through Java object
 * serialization.
 */
package com.jz.community.moduleshopping.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization writes every field, so any List stored in corporationCardImg or imgArr must itself
 * be serializable, or writing the object fails with NotSerializableException.
 */
public class ShopInfo implements Serializable {

    private String id;
    private String mobile;
    private String name;
    /**
     * Snake-case fields keep the underscore in their accessors (getContact_man, setSend_range), so
     * the bean property name matches the field spelling exactly; renaming either side changes the
     * name that a property-based JSON mapper looks for.
     */
    private String contact_man;
    private String district;
    private String address;
    private String logo;
    private String bus_licenseImg;
    private String corporation_cardImg;
    /**
     * Primitive fields such as this int start at 0, 0.0 or false and keep that value when never
     * set, so a missing value cannot be told apart from a genuine zero or false.
     */
    private int status;
    private int business_status;
    private String introduce;
    private String security_message;
    private String shopkeeper;
    private String inviteCode;
    private String weChatLink;
    /**
     * Times and business hours are plain strings; nothing in this class parses or compares them,
     * so their format is whatever the setter received.
     */
    private String createTime;
    private String updateTime;
    /**
     * Stored as a double and returned unchanged; no unit or range check is applied.
     */
    private double send_range;
    private String platformId;
    private int saleSumNum;
    private String contact_tel;
    private String currentSystemTime;
    private int onlineGoodsCount;
    private String userId;
    private boolean autoOrder;
    private int data_supplement_step;
    private String businessStartHours;
    private String businessEndHours;
    private String send_type;
    private int mainBusinessId;
    private String shopTypeName;
    private String shopTypeCode;
    private int shopTypeId;
    /**
     * Booleans declared with an is prefix (isPickupPoint, isDeleted, isCompact) have accessors
     * isIsX and setIsX, so their JavaBeans property names keep the prefix, whereas autoOrder, read
     * through isAutoOrder, has the property name autoOrder.
     */
    private boolean isPickupPoint;
    private String welcome;
    private String indexImage;
    private int sendPriceTypeQyg;
    private boolean isDeleted;
    private int sourceType;
    private double offlineMoney;
    private int offlinePayStatus;
    /**
     * money and offlineMoney are separate doubles; nothing here derives one from the other or
     * keeps them in step with offlinePayStatus.
     */
    private double money;
    /**
     * Image data appears in two independent forms, a single String (img_arr, corporation_cardImg)
     * and a List<String> (imgArr, corporationCardImg); setting one form never updates the other.
     */
    private String img_arr;
    private List<String> corporationCardImg;
    private List<String> imgArr;
    private boolean isCompact;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getWeChatLink() {
        return weChatLink;
    }

    public void setWeChatLink(String weChatLink) {
        this.weChatLink = weChatLink;
    }

    public String getIndexImage() {
        return indexImage;
    }

    public void setIndexImage(String indexImage) {
        this.indexImage = indexImage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns false when never set, the Java default for the primitive field.
     */
    public boolean isAutoOrder() {
        return autoOrder;
    }

    public void setAutoOrder(boolean autoOrder) {
        this.autoOrder = autoOrder;
    }

    public String getBus_licenseImg() {
        return bus_licenseImg;
    }

    public void setBus_licenseImg(String bus_licenseImg) {
        this.bus_licenseImg = bus_licenseImg;
    }

    public String getBusinessEndHours() {
        return businessEndHours;
    }

    public void setBusinessEndHours(String businessEndHours) {
        this.businessEndHours = businessEndHours;
    }

    public String getBusinessStartHours() {
        return businessStartHours;
    }

    public void setBusinessStartHours(String businessStartHours) {
        this.businessStartHours = businessStartHours;
    }

    public int getBusiness_status() {
        return business_status;
    }

    public void setBusiness_status(int business_status) {
        this.business_status = business_status;
    }

    public String getContact_man() {
        return contact_man;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    /**
     * Returns only the string form; getCorporationCardImg returns the separate list.
     */
    public String getCorporation_cardImg() {
        return corporation_cardImg;
    }

    public void setCorporation_cardImg(String corporation_cardImg) {
        this.corporation_cardImg = corporation_cardImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentSystemTime() {
        return currentSystemTime;
    }

    public void setCurrentSystemTime(String currentSystemTime) {
        this.currentSystemTime = currentSystemTime;
    }

    public int getData_supplement_step() {
        return data_supplement_step;
    }

    public void setData_supplement_step(int data_supplement_step) {
        this.data_supplement_step = data_supplement_step;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns only the string form; the list form is read through getImgArr.
     */
    public String getImg_arr() {
        return img_arr;
    }

    public void setImg_arr(String img_arr) {
        this.img_arr = img_arr;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public boolean isIsCompact() {
        return isCompact;
    }

    /**
     * Named setIsCompact to pair with isIsCompact; renaming only one of the two breaks the bean
     * property pairing.
     */
    public void setIsCompact(boolean isCompact) {
        this.isCompact = isCompact;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isIsPickupPoint() {
        return isPickupPoint;
    }

    public void setIsPickupPoint(boolean isPickupPoint) {
        this.isPickupPoint = isPickupPoint;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMainBusinessId() {
        return mainBusinessId;
    }

    public void setMainBusinessId(int mainBusinessId) {
        this.mainBusinessId = mainBusinessId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOfflineMoney() {
        return offlineMoney;
    }

    public void setOfflineMoney(double offlineMoney) {
        this.offlineMoney = offlineMoney;
    }

    public int getOfflinePayStatus() {
        return offlinePayStatus;
    }

    public void setOfflinePayStatus(int offlinePayStatus) {
        this.offlinePayStatus = offlinePayStatus;
    }

    public int getOnlineGoodsCount() {
        return onlineGoodsCount;
    }

    public void setOnlineGoodsCount(int onlineGoodsCount) {
        this.onlineGoodsCount = onlineGoodsCount;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public int getSaleSumNum() {
        return saleSumNum;
    }

    public void setSaleSumNum(int saleSumNum) {
        this.saleSumNum = saleSumNum;
    }

    public String getSecurity_message() {
        return security_message;
    }

    public void setSecurity_message(String security_message) {
        this.security_message = security_message;
    }

    public int getSendPriceTypeQyg() {
        return sendPriceTypeQyg;
    }

    public void setSendPriceTypeQyg(int sendPriceTypeQyg) {
        this.sendPriceTypeQyg = sendPriceTypeQyg;
    }

    public double getSend_range() {
        return send_range;
    }

    public void setSend_range(double send_range) {
        this.send_range = send_range;
    }

    public String getSend_type() {
        return send_type;
    }

    public void setSend_type(String send_type) {
        this.send_type = send_type;
    }

    public String getShopTypeCode() {
        return shopTypeCode;
    }

    public void setShopTypeCode(String shopTypeCode) {
        this.shopTypeCode = shopTypeCode;
    }

    public int getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(int shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public String getShopTypeName() {
        return shopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        this.shopTypeName = shopTypeName;
    }

    public String getShopkeeper() {
        return shopkeeper;
    }

    public void setShopkeeper(String shopkeeper) {
        this.shopkeeper = shopkeeper;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * status and business_status are two independent ints; this getter returns only status.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller's changes to it alter this
     * object; null when never set.
     */
    public List<String> getCorporationCardImg() {
        return corporationCardImg;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setCorporationCardImg(List<String> corporationCardImg) {
        this.corporationCardImg = corporationCardImg;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    /**
     * Same reference sharing as corporationCardImg: the list is kept, not copied.
     */
    public void setImgArr(List<String> imgArr) {
        this.imgArr = imgArr;
    }
}
