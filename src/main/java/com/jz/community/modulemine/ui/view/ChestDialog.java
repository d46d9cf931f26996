/*
 * An AlertDialog whose only addition is the ChestDialog theme, applied when it is constructed.
 */
package com.jz.community.modulemine.ui.view;

import android.app.AlertDialog;
import android.content.Context;

import com.jz.community.modulemine.R;

/**
 * 签到宝箱提示弹框，内容由调用方在 show() 之后 setContentView
 */
public class ChestDialog extends AlertDialog {

    public ChestDialog(Context context) {
        // Passing the style as the theme argument gives the window its look before any content is
        // set.
        super(context, R.style.ChestDialog);
    }
}
