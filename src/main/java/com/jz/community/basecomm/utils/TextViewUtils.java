/*
 * Static helpers that apply bundled asset fonts to any number of text views and read a view's text
 * with spaces stripped.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * 设置字体字效
     */
    public static void setTypefaceDINAlternateBold(Context context, TextView... viewArray) {
        // Null entries are skipped, and a fresh Typeface is loaded from assets for every non-null
        // view.
        for (TextView view : viewArray) {
            if (view != null) {
                view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/DINAlternateBold.ttf"));
            }
        }
    }

    /**
     * 设置黑体粗体字效
     */
    public static void setTypefaceBackBodyBold(Context context, TextView... viewArray) {
        for (TextView view : viewArray) {
            if (view != null) {
                view.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/BLACK_BODY.TTF"));
            }
        }
    }

    /**
     * 获取文字内容（去掉空格）。{@link TextView#getText()}方法的封装！
     *
     * @param view 要获取文字内容的 {@link TextView}
     * @return 获取文字内容
     */
    public static String getTextValue(TextView view) {
        // The regex removes only the plain space character, so "1 2 3" becomes "123" while tabs
        // and line breaks stay.
        return view.getText().toString().replaceAll(" ","");
    }
}
