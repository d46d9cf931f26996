/*
 * A plain bean describing one gift item tied to a main cart SKU. It has only getters and setters,
 * with no checks or logic, so whatever values are set are returned as they are.
 */
package com.jz.community.moduleshopping.shopCart.bean;

public class CartGiftItemsInfo {
    private String goodsSkuId;//主商品id
    private String premiumGoodsId;//赠品id
    private String premiumGoodsSku;//赠送内容
    private String premiumGoodsSkuId;//赠品规格
    /**
     * The gift's image and title are display values stored exactly as set; either stays null until
     * its setter is called.
     */
    private String premiumImage;
    private String premiumTitle;
    /**
     * The price is held as text, so any sum or comparison must parse it first.
     */
    private String premiumPrice;//赠品价格（price）
    /**
     * An int field defaults to 0, so a gift whose source was never set reads as the first case in
     * the comment above.
     */
    private int premiumSource;//移动终端  0 会员赠   1 活动赠
    /**
     * Stock and purchase count default to 0 when unset, which cannot be told apart from a real
     * zero.
     */
    private int premiumStock;//赠品库存
    private int userPurchaseCount;//用户购买主商品总数量



    public String getGoodsSkuId() {
        return goodsSkuId;
    }

    public void setGoodsSkuId(String goodsSkuId) {
        this.goodsSkuId = goodsSkuId;
    }

    public String getPremiumGoodsId() {
        return premiumGoodsId;
    }

    public void setPremiumGoodsId(String premiumGoodsId) {
        this.premiumGoodsId = premiumGoodsId;
    }

    public String getPremiumGoodsSku() {
        return premiumGoodsSku;
    }

    public void setPremiumGoodsSku(String premiumGoodsSku) {
        this.premiumGoodsSku = premiumGoodsSku;
    }

    public String getPremiumGoodsSkuId() {
        return premiumGoodsSkuId;
    }

    public void setPremiumGoodsSkuId(String premiumGoodsSkuId) {
        this.premiumGoodsSkuId = premiumGoodsSkuId;
    }

    public String getPremiumImage() {
        return premiumImage;
    }

    public void setPremiumImage(String premiumImage) {
        this.premiumImage = premiumImage;
    }

    public String getPremiumTitle() {
        return premiumTitle;
    }

    public void setPremiumTitle(String premiumTitle) {
        this.premiumTitle = premiumTitle;
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    public void setPremiumPrice(String premiumPrice) {
        this.premiumPrice = premiumPrice;
    }

    public int getPremiumSource() {
        return premiumSource;
    }

    public void setPremiumSource(int premiumSource) {
        this.premiumSource = premiumSource;
    }

    public int getPremiumStock() {
        return premiumStock;
    }

    public void setPremiumStock(int premiumStock) {
        this.premiumStock = premiumStock;
    }

    public int getUserPurchaseCount() {
        return userPurchaseCount;
    }

    public void setUserPurchaseCount(int userPurchaseCount) {
        this.userPurchaseCount = userPurchaseCount;
    }
}
