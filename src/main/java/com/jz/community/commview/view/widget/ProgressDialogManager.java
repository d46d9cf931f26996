/*
 * A single static field holds the dialog for all callers, so the show and dismiss calls can come
 * from different screens.
 */
package com.jz.community.commview.view.widget;

import android.app.Activity;
import android.content.Context;

/**
 * 全局唯一的加载框：showDialog 显示（已显示则不重复），dismissProgressDialog 关闭
 */
public class ProgressDialogManager {
    private static CustomProgressDialog progressDialog;

    public static void showDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        // A dialog that exists but is no longer showing is simply replaced by a new one.
        progressDialog = new CustomProgressDialog(context, true);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    // Failures during dismiss, for example after the owning window is gone, are
                    // logged and ignored.
                    e.printStackTrace();
                }
            }
            // Cleared in every case, so the next showDialog builds a fresh dialog.
            progressDialog = null;
        }
    }
}
