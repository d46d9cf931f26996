package com.jz.community.moduleshopping.integralGoods.bean;

public class NewIntegralInfo {
}
