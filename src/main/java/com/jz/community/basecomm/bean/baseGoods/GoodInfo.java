/*
 * Describes one goods line of an order or cart, and ShopListInfo groups these lines per shop in
 * goodsList. It holds the goods and SKU identity, prices as strings, a quantity, several int
 * codes, an activity price with its start and end times as strings, and premium data. The class
 * only stores values: setters assign without checks, so every rule about these fields sits with
 * the callers.
 */
package com.jz.community.basecomm.bean.baseGoods;

/**
 * 下单/购物车里的一件商品
 */
public class GoodInfo {
    /**
     * goodsId, goodsName, goodsImage and categoryId identify and show the goods; all are null
     * until set.
     */
    private String goodsId;
    private String goodsName;
    private String goodsImage;
    private String categoryId;
    /**
     * The skuId and skuName of the chosen variant, kept apart from the goods id.
     */
    private String skuId;
    private String skuName;
    /**
     * price, disCountPrice and expenses are strings, so totals such as price times goodsCount need
     * parsing first, for example "12.5" and 2 give 25.0.
     */
    private String price;
    private String disCountPrice;
    private String expenses;
    /**
     * Quantity as an int, 0 when unset; no lower or upper bound is enforced here.
     */
    private int goodsCount;
    /**
     * buyType, source, isCertification and distributionType are int codes whose values are not
     * defined here; each defaults to 0.
     */
    private int buyType;
    private int source;
    private int isCertification;
    private int distributionType;
    /**
     * Pickup point as a plain string, null unless set.
     */
    private String pickupPoint;
    /**
     * productType is a string, unlike the int codes above, so compare it with equals rather than
     * ==.
     */
    private String productType;
    /**
     * activityProduct is an int code that defaults to 0; its values are not defined here.
     */
    private int activityProduct;
    /**
     * activityPrice, activityStartTime and activityEndTime are strings with no format fixed here,
     * so checking whether a time falls in the window needs parsing by the caller.
     */
    private String activityPrice;
    private String activityStartTime;
    private String activityEndTime;
    /**
     * havePremium and premiumCount are set separately, so a state such as havePremium false with
     * premiumCount 3 can be stored.
     */
    private boolean havePremium;
    private int premiumCount;
    /**
     * Int count that defaults to 0 when not supplied.
     */
    private int userPurchaseCount;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDisCountPrice() {
        return disCountPrice;
    }

    public void setDisCountPrice(String disCountPrice) {
        this.disCountPrice = disCountPrice;
    }

    public String getExpenses() {
        return expenses;
    }

    public void setExpenses(String expenses) {
        this.expenses = expenses;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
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

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getActivityProduct() {
        return activityProduct;
    }

    public void setActivityProduct(int activityProduct) {
        this.activityProduct = activityProduct;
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

    public boolean isHavePremium() {
        return havePremium;
    }

    public void setHavePremium(boolean havePremium) {
        this.havePremium = havePremium;
    }

    public int getPremiumCount() {
        return premiumCount;
    }

    public void setPremiumCount(int premiumCount) {
        this.premiumCount = premiumCount;
    }

    public int getUserPurchaseCount() {
        return userPurchaseCount;
    }

    public void setUserPurchaseCount(int userPurchaseCount) {
        this.userPurchaseCount = userPurchaseCount;
    }
}
