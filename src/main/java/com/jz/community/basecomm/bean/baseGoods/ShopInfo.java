/*
 * Holds state for one shop's share of an order. It extends SubOrderParamInfo with the chosen
 * goods, pickup-cabinet and contact details, purchase-mode flags, cart ids and a shop list. The
 * only logic is in accessors; callers fill the fields through setters and read them back later.
 * Getters for the lists and the cart-id array return the stored reference, not a copy, so anyone
 * holding it shares the same data.
 */
package com.jz.community.basecomm.bean.baseGoods;

import java.util.List;

/*
获取当前用户购物车的产品
 */
public class ShopInfo extends SubOrderParamInfo {
    private String supermarketId;
    private String pickupCabinetId;
    /**
     * The distance is stored as text, so sorting or comparing cabinets by distance needs parsing
     * first.
     */
    private String pickupCabinetDistance;
    /**
     * 当前商铺下选中的商品
     */
    private List<GoodInfo> againGoodInfos;
    private String pickupPoint;

    /**
     * Booleans here are false until set, so the explicit false on isGroupLeader changes nothing.
     */
    private boolean isStock;
    private boolean isLimited;
    private boolean isGroupLeader = false;

    private int isShareGoods;//是否可以分享
    private int goodFromType;

    /**
     * buyType is public, so it can be written directly or through setBuyType; both reach the same
     * field.
     */
    public int buyType; //1.商品购买4.首单购买5.活动购买9.新版商城1883

    /**
     * The setter and getter pass the array reference straight through, so later changes a caller
     * makes to its array show up here too.
     */
    private long[] cartIds;
    /**
     * 商铺的相关附加属性，用来支持其他的一些购买方式
     */
    private boolean isCertification; //确认提交订单的时候是否需要证件 true：需要证件 false:不需要证件
    private boolean isDistributionType;//该商品是否支持配送
    /**
     * This field backs the getCityCode and setCityCode overrides below. Calls made through either
     * this type or SubOrderParamInfo read and write this field.
     */
    private String cityCode;
    private String taxesDetails;
    private int source;//9.单品购买 2.友买订单 3.非同意商家订单（京东购物，淘宝购物）4.跨境商品订单

    private int pickUpGoodsType;

    //用来描述与本性名称相关的信息
    private String userName;
    private String userMobile;
    private String pickupCabinetName;
    private String pickupCabinetAddress;

    private String code;
    /**
     * Like pickUpGoodsType, goodFromType and brandCode, sendType is an int that stays 0 until set,
     * and no allowed range is checked here.
     */
    private int sendType;
    private String noteUserId;//代表发起拼团的用户id

    private boolean timeBugFlag;
    private boolean isOriginState = false;//代表购物车过来进行判断的
    private boolean isGiftPackage = false;//代表是否为礼包购买
    private int brandCode;

    public String getSupermarketId() {
        return supermarketId;
    }

    public void setSupermarketId(String supermarketId) {
        this.supermarketId = supermarketId;
    }

    public String getPickupCabinetId() {
        return pickupCabinetId;
    }

    public void setPickupCabinetId(String pickupCabinetId) {
        this.pickupCabinetId = pickupCabinetId;
    }

    public String getPickupCabinetDistance() {
        return pickupCabinetDistance;
    }

    public void setPickupCabinetDistance(String pickupCabinetDistance) {
        this.pickupCabinetDistance = pickupCabinetDistance;
    }

    /**
     * Stores the caller's list itself, so adding to that list afterwards also changes what
     * getAgainGoodInfos returns.
     */
    public void setAgainGoodInfos(List<GoodInfo> againGoodInfos) {
        this.againGoodInfos = againGoodInfos;
    }

    public List<GoodInfo> getAgainGoodInfos() {
        return againGoodInfos;
    }

    /**
     * Returns this class's own cityCode because it overrides the parent getter; the value comes
     * only from the field set by setCityCode here.
     */
    @Override
    public String getCityCode() {
        return this.cityCode;
    }

    @Override
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public boolean isStock() {
        return isStock;
    }

    public void setStock(boolean stock) {
        isStock = stock;
    }

    public int getPickUpGoodsType() {
        return pickUpGoodsType;
    }

    public void setPickUpGoodsType(int pickUpGoodsType) {
        this.pickUpGoodsType = pickUpGoodsType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getPickupCabinetName() {
        return pickupCabinetName;
    }

    public void setPickupCabinetName(String pickupCabinetName) {
        this.pickupCabinetName = pickupCabinetName;
    }

    public String getPickupCabinetAddress() {
        return pickupCabinetAddress;
    }

    public void setPickupCabinetAddress(String pickupCabinetAddress) {
        this.pickupCabinetAddress = pickupCabinetAddress;
    }

    public boolean isOriginState() {
        return isOriginState;
    }

    public void setOriginState(boolean originState) {
        isOriginState = originState;
    }

    public boolean isGiftPackage() {
        return isGiftPackage;
    }

    public void setGiftPackage(boolean giftPackage) {
        isGiftPackage = giftPackage;
    }

    public boolean isTimeBugFlag() {
        return timeBugFlag;
    }

    public void setTimeBugFlag(boolean timeBugFlag) {
        this.timeBugFlag = timeBugFlag;
    }

    public String getNoteUserId() {
        return noteUserId;
    }

    public void setNoteUserId(String noteUserId) {
        this.noteUserId = noteUserId;
    }

    public boolean isGroupLeader() {
        return isGroupLeader;
    }

    public void setGroupLeader(boolean groupLeader) {
        isGroupLeader = groupLeader;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isCertification() {
        return isCertification;
    }

    public void setCertification(boolean certification) {
        isCertification = certification;
    }

    public boolean isDistributionType() {
        return isDistributionType;
    }

    public void setDistributionType(boolean distributionType) {
        isDistributionType = distributionType;
    }

    public int getIsShareGoods() {
        return isShareGoods;
    }

    public void setIsShareGoods(int isShareGoods) {
        this.isShareGoods = isShareGoods;
    }

    public long[] getCartIds() {
        return cartIds;
    }

    public void setCartIds(long[] cartIds) {
        this.cartIds = cartIds;
    }

    /**
     * The shopList field is declared below its accessors, which Java allows. The stored list
     * reference is returned as is.
     */
    public List<ShopListInfo> getShopList() {
        return shopList;
    }

    public void setShopList(List<ShopListInfo> shopList) {
        this.shopList = shopList;
    }

    private List<ShopListInfo> shopList;

    /**
     * taxesDetails is a plain string, and nothing here parses or checks its format.
     */
    public String getTaxesDetails() {
        return taxesDetails;
    }

    public void setTaxesDetails(String taxesDetails) {
        this.taxesDetails = taxesDetails;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getGoodFromType() {
        return goodFromType;
    }

    public void setGoodFromType(int goodFromType) {
        this.goodFromType = goodFromType;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(int brandCode) {
        this.brandCode = brandCode;
    }
}
