/*
 * Base dialog that sits at the bottom of the screen at full width on a transparent window
 * background. It gives subclasses helpers to show or hide the soft keyboard and to build a shake
 * animation.
 */
package com.jz.community.basecomm.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

/**
 * 从底部弹出、铺满宽度的弹框
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this runs in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // Width fills the screen and height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 延迟 delay 毫秒后弹出软键盘
     */
    protected void openKeyBoard(final View view, int delay) {
        // Posting with a delay lets the dialog window finish showing before the keyboard is
        // requested.
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delay);
    }

    protected void closeKeyBoard() {
        // With nothing focused there is no window token, and the call is skipped.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 左右抖动 cycleTimes 次
     */
    protected Animation shakeAnimation(int cycleTimes) {
        // CycleInterpolator swings the view up to 10 px either side, cycleTimes times within 1000
        // ms; 5 gives 200 ms per swing.
        Animation animation = new TranslateAnimation(0, 10, 0, 0);
        animation.setInterpolator(new CycleInterpolator(cycleTimes));
        animation.setDuration(1000);
        return animation;
    }
}
