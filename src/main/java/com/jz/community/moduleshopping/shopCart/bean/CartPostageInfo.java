package com.jz.community.moduleshopping.shopCart.bean;

/**
 * Free-postage rule of the cart: shops (shopId, comma separated) ship free from postagePrice in cityName.
 */
public class CartPostageInfo {
    private String shopId;
    private String postagePrice;
    private String cityName;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getPostagePrice() {
        return postagePrice;
    }

    public void setPostagePrice(String postagePrice) {
        this.postagePrice = postagePrice;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
