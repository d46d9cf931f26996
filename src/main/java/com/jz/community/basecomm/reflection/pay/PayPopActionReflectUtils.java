/*
 * Opens payment popups through static methods of a class in another module, found by name at
 * runtime; both methods pass a Context and three strings and differ only in the target method
 * name.
 */
package com.jz.community.basecomm.reflection.pay;

import android.content.Context;

import com.jz.community.basecomm.reflection.ModuleReflectUtils;

public class PayPopActionReflectUtils {
    public static final String JUMP_ACTION_PAY_CLASS_NAME = "com.jz.community.moduleshopping.confirmOrder.util.OriginPayPopActionUtils";
    public static final String JUMP_PAGE_METHOD_PAY_NAME = "jumpPayPop";
    public static final String JUMP_PAGE_ORDER_DETAIL_METHOD_PAY_NAME = "jumpOrderDetailPayPop";

    /**
     * 通过反射调用支付弹窗的静态方法
     * @param context 上下文
     */
    public static void jumpPayDialogPage(Context context, String arg1, String arg2, String arg3) {
        Class[] types = {Context.class,String.class,String.class,String.class};
        Object[] params = {context,arg1,arg2,arg3};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_PAY_CLASS_NAME,JUMP_PAGE_METHOD_PAY_NAME,types,params,true);
    }

    /**
     * 订单详情支付
     * @param context 上下文
     */
    public static void jumpOrderDetailPayDialogPage(Context context, String arg1, String arg2, String arg3) {
        // Same four parameter types as jumpPayDialogPage, so the target must declare
        // jumpOrderDetailPayPop as Context followed by three Strings; a missing method is printed
        // and ignored.
        Class[] types = {Context.class,String.class,String.class,String.class};
        Object[] params = {context,arg1,arg2,arg3};
        ModuleReflectUtils.notReturnMethod(JUMP_ACTION_PAY_CLASS_NAME,JUMP_PAGE_ORDER_DETAIL_METHOD_PAY_NAME,types,params,true);
    }
}
