/*
 * Triggers reordering by reflectively calling a static method of another module with a Context and
 * three strings; failures are printed and swallowed, not returned.
 */
package com.jz.community.basecomm.reflection.again;

import android.content.Context;

import com.jz.community.basecomm.reflection.ModuleReflectUtils;

public class AgainOrderActionReflectUtils {
    public static final String JUMP_ACTION_PAY_CLASS_NAME = "com.jz.community.moduleorigin.order.utils.OriginAgainActionUtils";
    public static final String JUMP_PAGE_METHOD_PAY_NAME = "jumpAgainOrder";

    /**
     * 通过反射调用再次下单的静态方法
     * @param context 上下文
     */
    public static void jumpPayDialogPage(Context context, String arg1, String arg2, String arg3) {
        // These types must match the target's declared parameters in this order.
        Class[] types = {Context.class,String.class,String.class,String.class};
        Object[] params = {context,arg1,arg2,arg3};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_PAY_CLASS_NAME,JUMP_PAGE_METHOD_PAY_NAME,types,params,true);
    }
}
