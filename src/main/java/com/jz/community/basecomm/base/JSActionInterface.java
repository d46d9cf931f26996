/*
 * Holds an activity reference and a JavaScript action prefix string.
 */
package com.jz.community.basecomm.base;

import android.app.Activity;

public class JSActionInterface {

    public static String JSACTION_PRFIX = "replenish";
    private Activity context;

    public JSActionInterface(Activity context) {
        this.context = context;
    }
}
