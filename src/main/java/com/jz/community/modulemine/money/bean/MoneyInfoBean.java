/*
 * Holds the wallet balance as text, null until set; parse it before comparing amounts.
 */
package com.jz.community.modulemine.money.bean;

/**
 * 余额（wlt/card）
 */
public class MoneyInfoBean {

    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
