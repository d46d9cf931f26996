/*
 * Hides the soft keyboard when a touch event falls outside the currently focused EditText. It
 * decides this with a bounds test of the view's window position against the event's coordinates.
 */
package com.jz.community.basecomm.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 触摸到输入框以外时收起软键盘
 */
public class RxTool {

    public static void hideKeyboard(MotionEvent ev, View focusView, Activity activity) {
        // Only an EditText focus is considered. Any other focused view, or null, leaves the
        // keyboard as it is.
        if (focusView instanceof EditText && !isTouchInside(focusView, ev)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        }
    }

    private static boolean isTouchInside(View view, MotionEvent ev) {
        int[] location = new int[2];
        // The view's position is in window coordinates, and the test treats the event's getX and
        // getY as being in that same space. All four edges count as inside.
        view.getLocationInWindow(location);
        float x = ev.getX();
        float y = ev.getY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }
}
