/*
 * Null-tolerant view helpers. vis, invis and gone all route through setVisibility for any number
 * of views. visAnim and goneAnim fade a single view with a 300 ms alpha animation. Conversions
 * between dp, sp and pixels use the display density. Screen width and height are read from the
 * activity's default display.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 视图显示隐藏、尺寸换算
 */
public class SHelper {

    public static void vis(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void invis(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void gone(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * Null entries in the varargs array are skipped, and an empty call changes nothing.
     */
    private static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * 淡入显示
     */
    public static void visAnim(View view) {
        // The early return on an already visible view keeps repeated calls from restarting the
        // fade.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        // The view is made visible before the animation starts, so the fade has a drawn view to
        // run on from alpha 0.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    /**
     * 淡出隐藏
     */
    public static void goneAnim(View view) {
        if (view == null || view.getVisibility() == View.GONE) {
            return;
        }
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. 10dp
        // at density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity also includes the user's font-size setting, so sp values grow with it.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 屏幕宽度
     */
    public static int getScrrenW(Activity activity) {
        // The metrics are filled from the window manager's default display, and only widthPixels
        // is returned.
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScrrenWidth(Activity activity) {
        return getScrrenW(activity);
    }

    /**
     * 屏幕高度
     */
    public static int getScreenH(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
