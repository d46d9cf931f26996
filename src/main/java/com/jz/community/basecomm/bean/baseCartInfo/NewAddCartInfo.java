/*
 * Plain data holder extending BaseResponseInfo with cart-entry fields; it has no logic, only
 * private fields with matching getters and setters. Most referenced entities (gs, platform, shop,
 * sku, user) appear twice, as an id string and as a link string, so callers can use either form.
 */
package com.jz.community.basecomm.bean.baseCartInfo;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class NewAddCartInfo extends BaseResponseInfo {

    /**
     * cartType is a free-form string, and no set of allowed values is checked here.
     */
    private String cartType;
    /**
     * createDate is kept as raw text and is not parsed here, so formatting or comparing it is up
     * to the caller.
     */
    private String createDate;
    private String gsId;
    private String gsLink;
    private String id;
    /**
     * num and totalNum are primitive ints, so a missing value reads as 0 and cannot be told apart
     * from a real zero. They are independent values, and nothing here keeps them in step.
     */
    private int num;
    private String platformId;
    private String platformLink;
    private String shopId;
    private String shopLink;
    private String skuId;
    private String skuLink;
    private String userId;
    private String userLink;
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getGsId() {
        return gsId;
    }

    public void setGsId(String gsId) {
        this.gsId = gsId;
    }

    public String getGsLink() {
        return gsLink;
    }

    public void setGsLink(String gsLink) {
        this.gsLink = gsLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformLink() {
        return platformLink;
    }

    public void setPlatformLink(String platformLink) {
        this.platformLink = platformLink;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopLink() {
        return shopLink;
    }

    public void setShopLink(String shopLink) {
        this.shopLink = shopLink;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuLink() {
        return skuLink;
    }

    public void setSkuLink(String skuLink) {
        this.skuLink = skuLink;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserLink() {
        return userLink;
    }

    public void setUserLink(String userLink) {
        this.userLink = userLink;
    }
}
