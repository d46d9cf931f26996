/*
 * An app-wide singleton that shows a session-expired dialog which cannot be cancelled. Its
 * positive button routes to the login page through ARouter.
 */
package com.jz.community.basecomm.utils;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录失效提示，确认后去登录
 */
public class LoginDialogUtils {

    private static final LoginDialogUtils INSTANCE = new LoginDialogUtils();
    private AlertDialog dialog;

    public static LoginDialogUtils getInstance() {
        return INSTANCE;
    }

    public void rXDialogUtils(Context context) {
        // While the kept dialog is still showing, further calls do nothing, so several
        // expired-session calls in a row produce a single dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new AlertDialog.Builder(context)
                .setMessage("登录已失效，请重新登录")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("登录", (d, which) -> ARouter.getInstance().build("/moduleAuthorization/login").navigation())
                .show();
    }
}
