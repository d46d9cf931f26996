// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui.widget.dialog), served only as an AndroidX build: a plain
// dialog, and the builder base whose subclasses build the dialog's content inside a scroll view.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
    }

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract static class AutoResizeDialogBuilder {

        public AutoResizeDialogBuilder(Context context) {
        }

        public abstract View onBuildContent(QMUIDialog dialog, ScrollView parent);
    }
}
