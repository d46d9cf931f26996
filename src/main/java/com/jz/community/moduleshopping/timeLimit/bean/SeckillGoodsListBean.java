package com.jz.community.moduleshopping.timeLimit.bean;

public class SeckillGoodsListBean {
}
