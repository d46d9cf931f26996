/*
 * Two string result codes that mark a login check as passed or failed.
 */
package com.jz.community.moduleauthorization.utils;

public class LoginConstant {
    public static final String CHECK_LOGIN_SUCCESS = "0000";
    public static final String CHECK_LOGIN_FAIL = "9999";

}
