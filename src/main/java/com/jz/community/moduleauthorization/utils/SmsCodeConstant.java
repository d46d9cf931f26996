/*
 * String type values for SMS verification code requests, one per purpose, sent as text rather than
 * as numbers.
 */
package com.jz.community.moduleauthorization.utils;

public class SmsCodeConstant {
    public static final String SMS_TYPE_USER_REGISTER = "0";
    public static final String SMS_TYPE_USER_PASSWORD = "1";
    public static final String SMS_TYPE_REGISTER = "2";
    /**
     * 验证码登录方式
     */
    public static final String SMS_TYPE_LOGIN = "3";

}
