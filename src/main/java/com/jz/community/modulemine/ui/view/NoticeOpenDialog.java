/*
 * An AlertDialog that takes the same ChestDialog theme as the chest dialog, so both dialogs look
 * alike.
 */
package com.jz.community.modulemine.ui.view;

import android.app.AlertDialog;
import android.content.Context;

import com.jz.community.modulemine.R;

/**
 * 开启通知提醒弹框，内容由调用方在 show() 之后 setContentView
 */
public class NoticeOpenDialog extends AlertDialog {

    public NoticeOpenDialog(Context context) {
        super(context, R.style.ChestDialog);
    }
}
