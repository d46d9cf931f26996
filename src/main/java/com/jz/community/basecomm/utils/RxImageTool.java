/*
 * Converts dp to px with the system display density, rounding half up: at density 3, 1.5 dp gives
 * 4.5 + 0.5, which is 5 px.
 */
package com.jz.community.basecomm.utils;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统屏幕密度）
 */
public class RxImageTool {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
