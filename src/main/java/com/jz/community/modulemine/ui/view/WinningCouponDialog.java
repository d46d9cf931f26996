/*
 * Shows a dialog in the ChestDialog style whose content is a layout resource supplied by the
 * caller. When that resource is 0, as with the one-argument constructor, onCreate sets no content
 * view.
 */
package com.jz.community.modulemine.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.jz.community.modulemine.R;

public class WinningCouponDialog  extends AlertDialog{
    private int layout;
    Context context;
    public WinningCouponDialog(Context context) {
        super(context, R.style.ChestDialog);
    }
    public WinningCouponDialog(Context context, int v_width, int layout){
        super(context, R.style.ChestDialog);
        this.context = context;
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layout != 0) {
            setContentView(layout);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
