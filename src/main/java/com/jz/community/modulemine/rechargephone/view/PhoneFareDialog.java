/*
 * Shows a dialog in the `OrderRemindDialog` style with two tip texts from string resources and a
 * close image that dismisses it. Its views are created and filled only in `onCreate`, so they stay
 * null until the dialog is first shown.
 */
package com.jz.community.modulemine.rechargephone.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jz.community.modulemine.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class PhoneFareDialog extends AlertDialog {

    private Context mContext;
    private AlignTextView tips;
    private AlignTextView tips2;
    private ImageView dismissView;


    public PhoneFareDialog(Context context) {
        super(context, R.style.OrderRemindDialog);
        // The stored context is read later in `onCreate` to resolve the tip strings.
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_dialog_phone_fare);
        // The casts assume the layout declares these ids with these types; a missing id leaves the
        // field null and the `setText` calls below throw.
        tips = (AlignTextView) findViewById(R.id.phone_fare_tv);
        tips2 = (AlignTextView) findViewById(R.id.phone_fare_tv2);
        dismissView = (ImageView) findViewById(R.id.phone_fare_dismiss);
        tips.setText(mContext.getResources().getString(R.string.phone_fare_tip1));
        tips2.setText(mContext.getResources().getString(R.string.phone_fare_tip2));
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
