/*
 * Shows a refusal-reason dialog. The text is passed in through setReason and written into the
 * layout when the dialog is first created, and a close icon dismisses it.
 */
package com.jz.community.moduleshopping.orderList.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.moduleshopping.R;

/**
 * 描述:      拒绝理由框
 */
public class ReasonDialog extends Dialog {

    TextView hintTitle, hintReason;
    ImageView ivHintClose;

    private String reason;

    public ReasonDialog(@NonNull Context context) {
        super(context, R.style.Reason_MyDialog);
    }

    /**
     * 设置理由
     *
     * @param reason
     */
    public void setReason(String reason) {
        // The value is only stored here and the text view is filled in onCreate, so call this
        // before the first show; later calls do not update a dialog already created.
        this.reason = reason;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_refuse_hint);

        hintTitle = findViewById(R.id.hint_title);
        hintReason = findViewById(R.id.hint_reason);

        ivHintClose = findViewById(R.id.iv_hint_close);

        ivHintClose.setOnClickListener(v -> dismiss());

        hintReason.setText(reason);
    }
}
