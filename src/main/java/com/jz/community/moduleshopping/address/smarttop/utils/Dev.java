/*
 * Converts dp to whole pixels using the screen density and rounds up: density 1.5 and 3 dp give
 * 4.5, returned as 5.
 */
package com.jz.community.moduleshopping.address.smarttop.utils;

import android.content.Context;

/**
 * 像素转换
 */
public class Dev {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) Math.ceil(density * dp);
    }
}
