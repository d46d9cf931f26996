/*
 * Has the same three fields, with the same string encodings, as the matching fields of
 * SignDataBean, but no user and no award list.
 */
package com.jz.community.modulemine.bean;

/**
 * 签到结果（POST sgn/sign）：连续签到天数、今日签到状态、宝箱状态
 */
public class SignResultBean {

    private String signCount;
    /**
     * A string code, so compare it with equals and not with ==.
     */
    private String status;
    private String boxStatus;

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(String boxStatus) {
        this.boxStatus = boxStatus;
    }
}
