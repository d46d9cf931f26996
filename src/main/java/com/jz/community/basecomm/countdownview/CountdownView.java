/*
 * Its three constructors forward straight to the library's; only the nested listener adds
 * anything, letting end callbacks receive this subclass.
 */
package com.jz.community.basecomm.countdownview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 倒计时控件，计时与绘制交给 cn.iwgang 的 CountdownView，结束回调带回本类
 */
public class CountdownView extends cn.iwgang.countdownview.CountdownView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passed to the inherited setOnCountdownEndListener; one method, so a lambda there stays unambiguous.
     */
    public interface OnCountdownEndListener extends cn.iwgang.countdownview.CountdownView.OnCountdownEndListener {
        void onEnd(CountdownView cv);

        /**
         * Bridges the library's callback to the typed onEnd by casting; attaching such a listener
         * to a library CountdownView that is not this subclass makes the cast throw
         * ClassCastException when the countdown ends.
         */
        @Override
        default void onEnd(cn.iwgang.countdownview.CountdownView cv) {
            onEnd((CountdownView) cv);
        }
    }
}
