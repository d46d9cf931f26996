/*
 * Thin QMUIDialog subclass whose two constructors pass the context, and an optional theme
 * resource, to the parent.
 */
package com.jz.community.moduleshoppingguide.neighbor.ui.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class NoticeOpenDialog extends QMUIDialog {
    public NoticeOpenDialog(Context context) {
        super(context);
    }

    public NoticeOpenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
