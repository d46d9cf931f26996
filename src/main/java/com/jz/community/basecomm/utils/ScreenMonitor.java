/*
 * Compares the display height in pixels with the bottom edge of the activity window's visible
 * frame to tell whether anything, such as the soft keyboard, covers the bottom of the screen.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.math.BigDecimal;

public class ScreenMonitor {
    /**
     * 判断键盘是否收起
     */
    public static boolean isVisible(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // 当前界面的宽高
        int height = dm.heightPixels;// 界面上显示的高度
        Rect r = new Rect();
        View decorView = activity.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(r);//  Rect参数包括了状态栏的高度
        int bottom = r.bottom;
        BigDecimal b_height = new BigDecimal(height);
        BigDecimal b_bottom = new BigDecimal(bottom);
        // compareTo yields -1, 0 or 1, so true means bottom is at least the height; e.g. height
        // 1920 and bottom 1200 give 1, hence false.
        if (b_height.compareTo(b_bottom) != 1) {
            return true;
        }
        return false;
    }
}
