package com.jz.community.basecomm.utils;

/**
 * 类型转换，无法转换时返回 0 或空字符串
 */
public class ConverterUtils {

    public static String toString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static double toDouble(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        try {
            return Double.parseDouble(toString(obj).trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    public static float toFloat(Object obj) {
        return (float) toDouble(obj);
    }

    public static long toLong(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        try {
            return Long.parseLong(toString(obj).trim());
        } catch (NumberFormatException e) {
            return (long) toDouble(obj);
        }
    }

    public static int toInt(Object obj) {
        // The narrowing cast keeps the low 32 bits, so longs outside the int range wrap around.
        return (int) toLong(obj);
    }
}
