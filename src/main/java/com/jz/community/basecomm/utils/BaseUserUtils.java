/*
 * Gates actions behind the login flag kept by BaseSpUtils. Each check returns true when the user
 * is logged in; otherwise it steers the user to the login route and returns false so the caller
 * stops. The one-argument form shows a toast and navigates at once, while the two-argument form
 * asks first in a dialog.
 */
package com.jz.community.basecomm.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 登录筛选
 */

public class BaseUserUtils {

    public static boolean getIsLogin(Context context) {
        return BaseSpUtils.getInstance().getIsLogin(context);
    }

    public static boolean showIsLoginDialog(final Context context) {
        if (!getIsLogin(context)) {
            WpToast.l(context, "你还未登录，请先登录！");
            ARouter.getInstance().build("/moduleAuthorization/login").navigation();
            return false;
        } else {
            return true;
        }
    }


    public static boolean  showIsLoginDialog(final Context context, boolean showDialog) {
        // With showDialog false the check is skipped and true is returned, even when no user is
        // logged in.
        if (!getIsLogin(context) && showDialog) {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("需要登录才能继续操作，是否现在登录？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Navigation happens only on the positive button; "取消" just dismisses,
                            // and the method has already returned false either way.
                            ARouter.getInstance().build("/moduleAuthorization/login").navigation();
                        }
                    }).show();
            // getButton returns buttons only after show() has built the dialog, so the colours
            // must be set after show().
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
            return false;
        } else {
            return true;
        }
    }


}
