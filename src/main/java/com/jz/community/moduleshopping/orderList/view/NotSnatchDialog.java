/*
 * Shows a dialog telling the user nothing was grabbed; it takes no data, and its only control is a
 * close image that dismisses it.
 */
package com.jz.community.moduleshopping.orderList.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.jz.community.moduleshopping.R;

/**
 * 描述:      没有抢到的提示
 */
public class NotSnatchDialog extends Dialog {

    ImageView ivExit;

    public NotSnatchDialog(@NonNull Context context) {
        super(context, R.style.Currency_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_shopping_dialog_not_snatch);

        // Views exist only after setContentView above, so this lookup must follow it.
        ivExit = (ImageView) findViewById(R.id.iv_exit);

        ivExit.setOnClickListener(view -> dismiss());
    }
}
