/*
 * Asks the user to confirm receipt of goods. The confirm button calls the IConfirmReceipt callback
 * given to the constructor and then closes the dialog, while the exit icon closes it without
 * calling back.
 */
package com.jz.community.moduleshopping.orderList.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.ImageView;

import com.jz.community.moduleshopping.R;

/**
 * 描述:      收货dialog
 */
public class ReceivingGoodsDialog extends Dialog {

    Button btnConfirmReceipt;
    ImageView ivExit;

    private Context context;
    IConfirmReceipt iConfirmReceipt;

    public ReceivingGoodsDialog(@NonNull Context context,IConfirmReceipt confirmReceipt) {
        super(context, R.style.Currency_Dialog);
        this.context = context;
        this.iConfirmReceipt = confirmReceipt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_shopping_dialog_receiving_goods);

        btnConfirmReceipt = (Button) findViewById(R.id.btn_confirm_receipt);
        ivExit = (ImageView) findViewById(R.id.iv_exit);

        btnConfirmReceipt.setOnClickListener(view -> {
            // The callback runs before dismiss, so it executes while the dialog is still showing;
            // a null callback passed to the constructor would throw here on click.
            iConfirmReceipt.ConfirmReceipt();
            dismiss();
        });

        ivExit.setOnClickListener(view -> dismiss());

    }

    //确认收货
    public interface IConfirmReceipt {
        void ConfirmReceipt();
    }
}
