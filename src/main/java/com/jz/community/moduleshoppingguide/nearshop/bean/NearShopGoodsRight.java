/*
 * Carries one goods row of a shop list: display data, the category it belongs to, stock and
 * purchase limit, the cart state (cart id, count, total) and the SKU lists taken from
 * BaseGoodsInfo. It does no computation; fields left unset stay null, 0 or 0.0. Being
 * Serializable, an instance is written out whole, SKU lists included.
 */
package com.jz.community.moduleshoppingguide.nearshop.bean;

import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import java.io.Serializable;
import java.util.List;

/**
 * One goods row of a downstairs shop (right-hand list), with its category and what is in the cart.
 */
public class NearShopGoodsRight implements Serializable {

    /**
     * With no serialVersionUID declared, Java derives one from the class structure, so adding or
     * removing a field makes instances written earlier unreadable.
     */
    private String id;
    private String title;
    private String image;
    /**
     * Prices are text, so arithmetic needs parsing first, e.g. Double.parseDouble("2.50") gives
     * 2.5, and a non-numeric string throws NumberFormatException.
     */
    private String price;
    private String discountPrice;
    private String parentId; //分类 id
    private String parentType; //分类名称
    private String shopId;
    private String cartId;
    private int buyType;
    /**
     * Neither stock nor limitedNum is compared with count in this class; any cap on the cart
     * quantity is applied by callers.
     */
    private int stock;
    private int limitedNum;
    private int count; //购物车中的数量
    /**
     * A double, unlike the string prices, so sums built into it carry binary rounding, e.g. 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    private double totalPrice;
    /**
     * Serializing the row also serializes these lists when they are non-null, so their element
     * types must be Serializable or writing fails with NotSerializableException.
     */
    private List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean> skuPropertiesBeans;
    private List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuInfosBean> skuInfosBeans;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLimitedNum() {
        return limitedNum;
    }

    public void setLimitedNum(int limitedNum) {
        this.limitedNum = limitedNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean> getSkuProperties() {
        return skuPropertiesBeans;
    }

    public void setSkuPropertiesBeans(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuPropertiesBean> skuPropertiesBeans) {
        this.skuPropertiesBeans = skuPropertiesBeans;
    }

    public List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuInfosBean> getSkuInfos() {
        return skuInfosBeans;
    }

    public void setSkuInfosBeans(List<BaseGoodsInfo.EmbeddedBeanXX.ContentBeanX.SkuInfosBean> skuInfosBeans) {
        this.skuInfosBeans = skuInfosBeans;
    }
}
