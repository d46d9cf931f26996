/*
 * Holds two text values, bounty and sellNum, with plain getters and setters; both are strings and
 * are null until set.
 */
package com.jz.community.modulemine.push_hand.bean;

public class MyMonthlyRewardInfo {

    private String bounty;
    private String sellNum;

    public String getBounty() {
        return bounty;
    }

    public void setBounty(String bounty) {
        this.bounty = bounty;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }
}
