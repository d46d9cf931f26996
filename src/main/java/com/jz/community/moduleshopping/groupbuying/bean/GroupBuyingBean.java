package com.jz.community.moduleshopping.groupbuying.bean;

public class GroupBuyingBean {
}
