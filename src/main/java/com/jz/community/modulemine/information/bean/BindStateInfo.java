package com.jz.community.modulemine.information.bean;

/**
 * Answer of uuc/user-auths/exist: data is true when the phone or WeChat account is already bound.
 */
public class BindStateInfo {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
