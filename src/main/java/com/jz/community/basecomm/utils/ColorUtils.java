/*
 * Converts colour values to hex strings, dropping or replacing alpha as needed. parseStyleColor
 * normalizes any colour text to #RRGGBB. parseStyleMenuColor builds on it and adds an alpha taken
 * from a 0-100 percentage.
 */
package com.jz.community.basecomm.utils;

import android.graphics.Color;

/**
 * 颜色字符串
 */
public class ColorUtils {

    public static String toRGBHexString(int color) {
        // Masking with 0xFFFFFF drops alpha, and %06X pads to six digits, so 0x80FF0000 gives
        // "#FF0000".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * 统一成 #RRGGBB
     */
    public static String parseStyleColor(String color) {
        // A missing '#' is added first. Color.parseColor throws IllegalArgumentException on
        // unknown text, and any alpha is discarded, so "80ff0000" gives "#FF0000".
        return toRGBHexString(Color.parseColor(color.startsWith("#") ? color : "#" + color));
    }

    /**
     * 透明度（0-100）+ 颜色 合成 #AARRGGBB
     */
    public static String parseStyleMenuColor(String trans, String color) {
        int rgb = Color.parseColor(parseStyleColor(color));
        // Percent to 0-255: "50" gives 50 * 255 / 100 = 127.5, which rounds to 128 (0x80), so red
        // becomes "#80FF0000". The clamp keeps "150", which would give 383, at 255.
        int alpha = Math.round(ConverterUtils.toFloat(trans) * 255 / 100f);
        alpha = Math.max(0, Math.min(255, alpha));
        return String.format("#%02X%06X", alpha, 0xFFFFFF & rgb);
    }
}
