// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.util), served only as an AndroidX build: the soft keyboard.
package com.qmuiteam.qmui.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class QMUIKeyboardHelper {

    public static boolean hideKeyboard(View view) {
        if (view == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
