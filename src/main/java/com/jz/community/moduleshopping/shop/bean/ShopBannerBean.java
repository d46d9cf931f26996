package com.jz.community.moduleshopping.shop.bean;

public class ShopBannerBean {
}
