/*
 * Money helpers: add defers to NumberArithmeticUtils, and divInt truncates the quotient toward
 * zero.
 */
package com.jz.community.basecomm.utils;

import java.math.BigDecimal;

/**
 * 金额运算
 */
public class OperationTool {

    public static double add(double v1, double v2) {
        return NumberArithmeticUtils.add(v1, v2);
    }

    /**
     * v1 含有多少个整 v2
     */
    public static int divInt(double v1, double v2) {
        // For example, 10 / 3 gives 3 and 7.9 / 2 gives 3. A zero v2 makes BigDecimal throw
        // ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 0, BigDecimal.ROUND_DOWN).intValue();
    }
}
