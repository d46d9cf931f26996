/*
 * Reaches two static methods of one class in another module by reflection: one given only a
 * Context, the other a Context and a mobile string.
 */
package com.jz.community.basecomm.reflection.refreshtoken;

import android.content.Context;

import com.jz.community.basecomm.reflection.ModuleReflectUtils;

public class RefreshTokenActionReflectUtils {
    public static final String JUMP_ACTION_CLASS_NAME = "com.jz.community.moduleauthorization.utils.RefreshTokenActionUtils";
    public static final String JUMP_PAGE_METHOD_NAME = "jumpRefreshToken";
    public static final String JUMP_PAGE_METHOD_BIND_NAME = "jumpBindPush";

    /**
     * 通过反射调用刷新Token的静态方法
     */

    public static void jumpRefreshTokenPage(Context context) {
        // A one-element types array resolves a method taking exactly one Context; the result and
        // any failure are not reported back.
        Class[] types = {Context.class};
        Object[] params = {context};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_CLASS_NAME, JUMP_PAGE_METHOD_NAME, types, params, true);
    }

    /**
     * 通过反射调用绑定推送的静态方法
     * @param context 上下文
     */

    public static void jumpBindJupshPage(Context context, String mobile) {
        // The target must declare jumpBindPush with a Context then a String, in that order.
        Class[] types = {Context.class,String.class};
        Object[] params = {context,mobile};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_CLASS_NAME, JUMP_PAGE_METHOD_BIND_NAME, types, params, true);
    }
}
