/*
 * Email check passed on to CommUtils.isEmail, so both use one pattern.
 */
package com.jz.community.basecomm.utils;

/**
 * 正则校验
 */
public class RxRegTool {

    public static boolean isEmail(String email) {
        return CommUtils.isEmail(email);
    }
}
