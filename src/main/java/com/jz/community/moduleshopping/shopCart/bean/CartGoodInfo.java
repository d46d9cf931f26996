/*
 * Holds one cart line as plain fields with one getter and setter each and no other logic: identity
 * and link strings, goods and SKU names, shop and category ids, the checked flag, quantity,
 * several price strings, delivery details, activity limits and times, and a nested
 * CartGiftItemsInfo. Object fields are null and numeric or boolean fields are 0 or false until
 * set, so a value missing from the data cannot be told apart from an explicit 0 or false.
 */
package com.jz.community.moduleshopping.shopCart.bean;

import java.util.List;

/**
 * One cart line. checked is "Y" or "N"; prices are strings; times are "yyyy-MM-dd HH:mm:ss". images and addCartInfo are set only on the balance summary lines.
 */
public class CartGoodInfo {
    private String id;
    private String gsId;
    private String gsLink;
    private String skuId;
    private String skuName;
    private String shopId;
    private String goodsName;
    private String icon;
    /**
     * Null until set, so guard it before iterating.
     */
    private List<String> images;
    /**
     * cartType and platformId are string codes; compare them with equals on a string literal,
     * since an int will not match.
     */
    private String cartType;
    private String platformId;
    private String categoryId;
    /**
     * Test it with "Y".equals(checked), which is false for null and for "N" alike.
     */
    private String checked;
    /**
     * Quantity as an int; setNum stores any value, with no check against limitedNum or
     * activityNum.
     */
    private int num;
    /**
     * Money values are strings, so parse them before arithmetic. For example, num 3 at price
     * "12.50" needs new BigDecimal("12.50").multiply(BigDecimal.valueOf(3)) to give 37.50.
     */
    private String price;
    /**
     * priceS is a second price string next to price; it also needs parsing and is null until set.
     */
    private String priceS;
    private String discountPrice;
    private String expenses;
    /**
     * These ints read 0 when not set, so 0 cannot mark an absent value.
     */
    private int source;
    private int distributionType;
    private String pickupPoint;
    /**
     * Free text, null until set.
     */
    private String deliveryTime;
    /**
     * isCertification and isHavePremium are ints, not booleans, so test them against the numeric
     * codes the data uses.
     */
    private int isCertification;
    private int isHavePremium;
    /**
     * Nested gift object, null until set.
     */
    private CartGiftItemsInfo giftItems;
    /**
     * A flag separate from limitedNum; limitedNum reads 0 when never set, whatever limited holds.
     */
    private boolean limited;
    private int limitedNum;
    /**
     * activityProduct is an int code and activityNum a count; both default to 0.
     */
    private int activityProduct;
    private int activityNum;
    private String activityPrice;
    /**
     * These are fixed-width, zero-padded strings in the stated pattern, so plain string comparison
     * orders them the same way as the times they hold; parse them with that pattern for any date
     * arithmetic.
     */
    private String activityStartTime;
    private String activityEndTime;
    private int inPos;
    /**
     * A primitive, so it reads false on any line where it was never set.
     */
    private boolean addCartInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCartType() {
        return cartType;
    }

    public void setCartType(String cartType) {
        this.cartType = cartType;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceS() {
        return priceS;
    }

    public void setPriceS(String priceS) {
        this.priceS = priceS;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getExpenses() {
        return expenses;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(int distributionType) {
        this.distributionType = distributionType;
    }

    public String getPickupPoint() {
        return pickupPoint;
    }

    public void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public int getIsHavePremium() {
        return isHavePremium;
    }

    public void setIsHavePremium(int isHavePremium) {
        this.isHavePremium = isHavePremium;
    }

    public CartGiftItemsInfo getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(CartGiftItemsInfo giftItems) {
        this.giftItems = giftItems;
    }

    public boolean isLimited() {
        return limited;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public int getActivityProduct() {
        return activityProduct;
    }

    public void setActivityProduct(int activityProduct) {
        this.activityProduct = activityProduct;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(String activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(String activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public int getInPos() {
        return inPos;
    }

    public void setInPos(int inPos) {
        this.inPos = inPos;
    }

    public boolean isAddCartInfo() {
        return addCartInfo;
    }

    public void setAddCartInfo(boolean addCartInfo) {
        this.addCartInfo = addCartInfo;
    }
}
