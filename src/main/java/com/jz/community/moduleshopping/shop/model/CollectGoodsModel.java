package com.jz.community.moduleshopping.shop.model;

public class CollectGoodsModel {
}
