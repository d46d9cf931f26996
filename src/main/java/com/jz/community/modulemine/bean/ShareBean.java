/*
 * One-field wrapper; getData returns the page address string as received, or null until set.
 */
package com.jz.community.modulemine.bean;

/**
 * 分享有礼页面地址（rps/sharepageurl）
 */
public class ShareBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
