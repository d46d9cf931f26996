/*
 * Each constant carries a fixed string code read through getTag; only one constant is defined.
 */
package com.jz.community.moduleauthorization.login.bean;

/**
 * 登录方式，tag 为保存到本地的登录类型
 */
public enum LoginType {
    //手机号密码登录
    DEFUALT("1");

    private String tag;

    LoginType(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
