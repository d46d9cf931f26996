/*
 * Carries an exchange code's face value as text, null until set, so arithmetic needs parsing.
 */
package com.jz.community.modulemine.money.bean;

/**
 * 兑换码信息（wlt/card/code）：price 为面值
 */
public class MoneyExchangeCodeBean {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
