/*
 * flag defaults to false when never set, so an absent value reads as no signing needed; date is
 * plain text despite its name.
 */
package com.jz.community.modulemine.push_hand.bean;

/**
 * 推手协议（shr/driver-agreement）：flag 为 true 表示还需签署，date 为协议页面地址
 */
public class AgreementBean {

    private boolean flag;
    private String date;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
