/*
 * Builds and shows a two-button AlertDialog inside the constructor. It cannot be cancelled, so
 * only a button closes it. Clicks read the listener field when they happen, so
 * setOnDialogClickListener works after construction. With no listener, a click only closes the
 * dialog.
 */
package com.jz.community.basecomm.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 两个按钮的确认弹框，创建即显示
 */
public class DialogUtils {

    private OnDialogClickListener listener;

    public DialogUtils(Context context, String message) {
        // Left is the negative button and right is the positive one.
        this(context, message, "取消", "确定");
    }

    public DialogUtils(Context context, int messageResId) {
        this(context, context.getString(messageResId));
    }

    public DialogUtils(Context context, String message, String leftText, String rightText) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(leftText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onLeftClick();
                    }
                })
                .setPositiveButton(rightText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onRightClick();
                    }
                })
                .show();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
