/*
 * Validates ID numbers. 15 digits pass on format alone. 18 characters must be 17 digits plus a
 * check character that matches the weighted-sum table.
 */
package com.jz.community.basecomm.utils;

import java.util.regex.Pattern;

/**
 * 身份证号校验（18 位带校验码，或 15 位）
 */
public class IDCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and uppercasing let a trailing lowercase x pass.
        String id = idCard.trim().toUpperCase();
        if (Pattern.matches("^\\d{15}$", id)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[\\dX]$", id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // CHECK_CODES. For example, a sum of 100 gives 100 % 11 = 1, so the last character must be
        // '0'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }
}
