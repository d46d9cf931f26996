/*
 * Holds one String in data; it is null until set, and the setter stores it as given.
 */
package com.jz.community.moduleshoppingguide.home.bean;

import com.jz.community.basecomm.bean.BaseResponseInfo;

/**
 * The share-for-gift page address.
 */
public class ShareBean extends BaseResponseInfo {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
