package com.jz.community.moduleshopping.cardGoods.info;

public class CardCategoryInfo {
}
