/*
 * Compares the display's pixel height with the bottom of the window's visible frame, to tell
 * whether the visible area reaches the bottom of the screen.
 */
package com.jz.community.moduleshopping.invoice.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;

import java.math.BigDecimal;

/**
 * 类说明：获取屏幕信息
 */

public class ScreenMonitor {

    /**
     * 判断可见区域底部是否达到屏幕分辨率高度
     */
    public static boolean isVisible(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        int resolutionHeight = dm.heightPixels;

        Rect screenVisibleArea = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(screenVisibleArea);
        int currentVisionHeight = screenVisibleArea.bottom;

        // compareTo != 1 is true when resolutionHeight is at most the visible bottom. For 1920 and
        // 1920 it is true; for 1920 and 1800, with 120 px cut off at the bottom, it is false.
        BigDecimal resolutionHeightBig = new BigDecimal(resolutionHeight);
        BigDecimal currentVisionHeightBig = new BigDecimal(currentVisionHeight);

        //判断手机是否在显示虚拟按键
        return (resolutionHeightBig.compareTo(currentVisionHeightBig) != 1);
    }

}
