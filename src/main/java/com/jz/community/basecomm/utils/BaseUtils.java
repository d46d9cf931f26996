/*
 * Small UI helpers: status bar setup through ImmersionBar around a toolbar, font assignment from
 * asset files to any number of TextViews, and a parity test.
 */
package com.jz.community.basecomm.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

public class BaseUtils {
    /**
     * 沉浸式
     *
     * @param activity
     * @param toolbar
     */
    @SuppressLint("NewApi")
    public static void setToolBar(Activity activity, Toolbar toolbar) {
        // The builder settings take effect only when init() is called at the end of the chain.
        ImmersionBar.with(activity).titleBar(toolbar).statusBarDarkFont(true, 0.2f).keyboardEnable(true).init();
    }

    /**
     * 设置黑体字体
     *
     * @param mContext
     * @param textViews
     */
    public static void setTypefaceBlackBody(Context mContext, TextView... textViews) {
        for (TextView textview :
                textViews) {
            // Null entries are skipped; each remaining view gets a newly created Typeface, and
            // createFromAsset throws RuntimeException if the font asset is missing.
            if (null != textview)
                textview.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/BLACK_BODY.TTF"));
        }
    }

    /**
     * 设置 DIN Alternate Bold 字体
     *
     * @param mContext
     * @param textViews
     */
    public static void setTypefaceAlternateBold(Context mContext, TextView... textViews) {
        for (TextView textview :
                textViews) {
            // This font is loaded from the asset root, not from the fonts/ folder used above.
            if (null != textview)
                textview.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "DIN_Alternate_Bold.ttf"));
        }
    }
    // 注意：偶数时返回 true
    public static boolean isOddNumber(int i) {

        // i&1 is the lowest bit, which two's complement keeps correct for negatives: 4 gives 0 and
        // so true, while -3 gives 1 and so false.
        return (i&1)!=1;
    }
}
