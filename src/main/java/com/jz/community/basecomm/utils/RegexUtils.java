/*
 * Regex-based string checks. Every one returns false for null, and isPhone shares CommUtils'
 * pattern.
 */
package com.jz.community.basecomm.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    public static boolean isPhone(String phone) {
        return CommUtils.isPhone(phone);
    }

    public static boolean isNumber(String str) {
        // Digits only, with no sign or decimal point; "" fails.
        return str != null && Pattern.matches("^\\d+$", str);
    }

    public static boolean isCheckURL(String url) {
        return url != null && Pattern.matches("^(https?|ftp)://\\S+$", url);
    }

    /**
     * 同时含字母和数字
     */
    public static boolean isLetterDigit(String str) {
        // The lookaheads require at least one letter and one digit: "abc123" passes, while "abc"
        // and "ab_1" fail.
        return str != null && Pattern.matches("^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\d]+$", str);
    }

    /**
     * 中文姓名，2 到 15 个汉字，可含间隔号
     */
    public static boolean isCheckChinaName(String name) {
        // Allows the basic CJK ideograph range plus the middle dot.
        return name != null && Pattern.matches("^[\\u4e00-\\u9fa5·]{2,15}$", name);
    }
}
