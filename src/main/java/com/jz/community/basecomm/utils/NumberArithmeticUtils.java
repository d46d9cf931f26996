/*
 * Does double arithmetic through BigDecimal.valueOf, which uses each double's shortest decimal
 * string. So add(0.1, 0.2) returns 0.3, not 0.30000000000000004.
 */
package com.jz.community.basecomm.utils;

import java.math.BigDecimal;

/**
 * 精确的金额加减乘
 */
public class NumberArithmeticUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 保留两位小数
     */
    public static String doubleToStr(double value) {
        // Rounds half up: 2.345 gives "2.35" and 1 gives "1.00". toPlainString never uses exponent
        // form.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
