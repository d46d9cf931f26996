package com.jz.community.moduleshopping.shopCart.bean;

public class CartPostageInfo {
}
