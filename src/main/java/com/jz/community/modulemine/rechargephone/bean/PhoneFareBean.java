package com.jz.community.modulemine.rechargephone.bean;

/**
 * 话费充值下单 result (POST chn/phone-recharge-logs): userPaymentParams is handed to the WeChat or
 * Alipay payment.
 */
public class PhoneFareBean {

    private String userPaymentParams;

    public String getUserPaymentParams() {
        return userPaymentParams;
    }

    public void setUserPaymentParams(String userPaymentParams) {
        this.userPaymentParams = userPaymentParams;
    }
}
