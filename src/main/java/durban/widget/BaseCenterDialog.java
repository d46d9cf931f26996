/*
 * Base for dialogs built on one shared style, with helpers that subclasses call to raise the soft
 * keyboard for a given view or to hide it for whichever view holds focus.
 */
package durban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jz.community.commview.R;

/**
 * 居中显示的对话框基类：无标题、透明窗口背景、背后变暗，内容由子类在 onCreate 里 setContentView
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.commview_CenterDialog);
    }

    /**
     * 给输入框焦点并弹出软键盘
     */
    protected void openKeyBoard(View view) {
        // Focus comes first so the input method has a focused view to attach to.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    protected void closeKeyBoard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide from, so nothing happens.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
