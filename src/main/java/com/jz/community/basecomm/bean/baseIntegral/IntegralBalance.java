/*
 * Holds a points balance as a string, so numeric use needs parsing and null means unset.
 */
package com.jz.community.basecomm.bean.baseIntegral;

/**
 * 积分余额
 */
public class IntegralBalance {
    private String integral;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
