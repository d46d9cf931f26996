/*
 * Parses strings leniently. isNullString treats null, blank text and "null" in any case as empty.
 * The format checks build on it, and the converters return 0 or "0" when a check fails.
 */
package com.jz.community.basecomm.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 字符串与数字
 */
public class RxDataTool {

    /**
     * null、空串、"null" 都算空
     */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isInteger(String str) {
        return !isNullString(str) && Pattern.matches("^[-+]?\\d+$", str.trim());
    }

    public static boolean isNumber(String str) {
        // The sign is optional, and a fraction needs digits after the point, so "1." and ".5"
        // fail.
        return !isNullString(str) && Pattern.matches("^[-+]?\\d+(\\.\\d+)?$", str.trim());
    }

    public static double stringToDouble(String str) {
        return isNumber(str) ? Double.parseDouble(str.trim()) : 0D;
    }

    public static float stringToFloat(String str) {
        return (float) stringToDouble(str);
    }

    public static int stringToInt(String str) {
        if (!isInteger(str)) {
            return 0;
        }
        try {
            // The regex allows more digits than an int holds. For example, "99999999999" passes
            // isInteger but parseInt throws, so the result is 0.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static String getRoundUp(String value, int scale) {
        if (!isNumber(value)) {
            return "0";
        }
        // For example, ("2.345", 2) gives "2.35" and ("1", 2) gives "1.00". Building the
        // BigDecimal from the string avoids binary rounding.
        return new BigDecimal(value.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
