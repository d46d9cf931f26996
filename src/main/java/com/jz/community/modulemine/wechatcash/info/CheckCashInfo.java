/*
 * Plain holder for four double amounts that CheckUserCashTask fills by parsing the server's JSON
 * reply into this class. Each field has only a getter and setter with no range checks, so a value
 * that is never set reads 0.0, and callers must compare the limits themselves.
 */
package com.jz.community.modulemine.wechatcash.info;

public class CheckCashInfo {

    private double commitedMoney;
    private double singleDayMoney;
    private double singleMoneyMax;
    private double singleMoneyMin;

    public double getSingleMoneyMax() {
        return singleMoneyMax;
    }

    public void setSingleMoneyMax(double singleMoneyMax) {
        this.singleMoneyMax = singleMoneyMax;
    }

    public double getSingleMoneyMin() {
        return singleMoneyMin;
    }

    public void setSingleMoneyMin(double singleMoneyMin) {
        this.singleMoneyMin = singleMoneyMin;
    }

    public double getCommitedMoney() {
        return commitedMoney;
    }

    public void setCommitedMoney(double commitedMoney) {
        this.commitedMoney = commitedMoney;
    }

    public double getSingleDayMoney() {
        return singleDayMoney;
    }

    public void setSingleDayMoney(double singleDayMoney) {
        this.singleDayMoney = singleDayMoney;
    }
}
