/*
 * Opens a share page in another module by reflectively calling its static jumpSharePage, with
 * either a Context and ShareInfo or those plus a click listener.
 */
package com.jz.community.basecomm.reflection.share;

import android.content.Context;

import com.jz.community.basecomm.bean.ShareInfo;
import com.jz.community.basecomm.reflection.ModuleReflectUtils;

public class ShareActionReflectUtils {
    public static final String JUMP_ACTION_CLASS_NAME = "com.jz.community.sharesdk.share.JumpActionUtils";
    public static final String JUMP_PAGE_METHOD_NAME = "jumpSharePage";

    /**
     * 通过跳转分享页面的静态方法
     * @param context 上下文
     * @param shareInfo 分享的内容对象
     */
    public static void jumpSharerPage(Context context, ShareInfo shareInfo) {
        Class[] typs = {Context.class, ShareInfo.class};
        Object[] params = {context, shareInfo};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_CLASS_NAME, JUMP_PAGE_METHOD_NAME, typs, params, true);
    }

    /**
     * 通过跳转分享页面的静态方法
     * @param context 上下文
     * @param shareInfo 分享的内容对象
     */
    public static void jumpSharerPage(Context context, ShareInfo shareInfo,ShareClickListener shareClickListener) {
        // The extra ShareClickListener type selects a three-parameter jumpSharePage overload; if
        // the target class lacks it, the lookup fails, the error is printed and nothing opens.
        Class[] types = {Context.class, ShareInfo.class,ShareClickListener.class};
        Object[] params = {context, shareInfo,shareClickListener};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_CLASS_NAME, JUMP_PAGE_METHOD_NAME, types, params, true);
    }
}
