/*
 * Shows Toasty messages from a plain string or a string resource id, building each toast and
 * calling show at once. The caller's Context is used both to display the toast and to resolve
 * resource ids.
 */
package com.jz.community.basecomm.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

public class WpToast {

    public static void l(Context context,String text)
    {
        Toasty.normal(context,text).show();
    }

    /**
     * Passes the caller's duration straight to Toasty instead of its default length.
     */
    public static void l(Context context,String text,int duration)
    {
        Toasty.normal(context,text,duration).show();
    }

    /**
     * Uses Toasty's error style rather than the normal style used by the other methods.
     */
    public static void error(Context context,String text)
    {
        Toasty.error(context,text).show();
    }

    /**
     * Resolves the resource id through the context's resources before building the toast, so an
     * unknown id throws here.
     */
    public static void m(Context context,int resId)
    {
        Toasty.normal(context,context.getResources().getString(resId)).show();
    }

    public static void s(Context context, String text) {

        Toasty.normal(context,text)
                .show();

    }

    public static void showNormal(Context context, String text) {
        Toasty.normal(context, text).show();
    }

    public static void showNormalResId(Context context, int resId) {
        Toasty.normal(context, context.getResources().getString(resId)).show();
    }
}
