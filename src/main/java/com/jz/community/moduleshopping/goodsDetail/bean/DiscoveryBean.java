package com.jz.community.moduleshopping.goodsDetail.bean;

public class DiscoveryBean {
}
