/*
 * The two-argument form passes a null listener, so it always shares directly. Without a listener
 * the context must be an Activity, because it is cast before calling ShareApi.
 */
package com.jz.community.sharesdk.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.reflection.share.ShareClickListener;

/**
 * 分享面板，由 basecomm 的 ShareActionReflectUtils 反射调用：列出「微信好友」（0）、「朋友圈」（1），
 * 选中后直接分享 shareInfo，或把所选项交给 ShareClickListener 由调用方分享
 */
public class JumpActionUtils {
    /**
     * Order matters: the tapped index, 0 or 1, is what the listener receives and what picks the
     * share target.
     */
    private static final String[] SHARE_ITEMS = {"微信好友", "朋友圈"};

    public static void jumpSharePage(Context context, ShareInfo shareInfo) {
        jumpSharePage(context, shareInfo, null);
    }

    public static void jumpSharePage(final Context context, final ShareInfo shareInfo, final ShareClickListener shareClickListener) {
        new AlertDialog.Builder(context)
                .setItems(SHARE_ITEMS, (dialog, which) -> {
                    if (shareClickListener != null) {
                        shareClickListener.shareClickResult(which);
                    } else if (which == 0) {
                        ShareApi.getInstance().shareWeiXin((Activity) context, shareInfo);
                    } else {
                        ShareApi.getInstance().shareWeiXinCircle((Activity) context, shareInfo);
                    }
                })
                .show();
    }
}
