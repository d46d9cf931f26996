/*
 * Lets the user edit an order's consignee name and phone, prefilled from the login info. On
 * confirm, it writes the edited text straight into the two TextViews the caller passed in. Closing
 * leaves those views as they were, and nothing else is returned.
 */
package com.jz.community.basecomm.widget.orderDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jz.community.basecomm.bean.LoginBaseInfo;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

/**
 * describe：确认订单修改用户信息对话框
 */

public class ConfirmUpdateUserDialog extends BaseCenterDialog implements View.OnClickListener {
    private EditText update_consignee_phone, update_consignee_name;
    private Button closeDialogBtn, confirm_dialog_btn;
    private LoginBaseInfo loginBaseInfo;
    private TextView tvConsigneeName, tvConsigneePhone;

    /**
     * The TextViews belong to the caller's screen and are changed directly on confirm, so they
     * must outlive the dialog.
     */
    public ConfirmUpdateUserDialog(Context context, LoginBaseInfo loginBaseInfo, TextView tvConsigneeName, TextView tvConsigneephone) {
        super(context);
        this.tvConsigneeName = tvConsigneeName;
        this.tvConsigneePhone = tvConsigneephone;
        this.loginBaseInfo = loginBaseInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_confirm_order_update_user_layout);
        initView();
    }

    private void initView() {
        closeDialogBtn = findViewById(R.id.close_way_btn);
        confirm_dialog_btn = findViewById(R.id.confirm_dialog_btn);
        update_consignee_phone = findViewById(R.id.update_consignee_phone);
        update_consignee_name = findViewById(R.id.update_consignee_name);

        closeDialogBtn.setOnClickListener(this::onClick);
        confirm_dialog_btn.setOnClickListener(this::onClick);

        // The fields start with the logged-in user's current phone and name, so an unedited
        // confirm writes those values back.
        update_consignee_phone.setText(loginBaseInfo.getMobi());
        update_consignee_name.setText(loginBaseInfo.getName());

        CommUtils.setEditTextSelection(update_consignee_name);
        CommUtils.setEditTextSelection(update_consignee_phone);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_way_btn) {
            dismiss();
        }
        // The text is copied exactly as typed, with no format or empty check, and then the dialog
        // closes.
        if (v.getId() == R.id.confirm_dialog_btn) {
            tvConsigneeName.setText(update_consignee_name.getText().toString());
            tvConsigneePhone.setText(update_consignee_phone.getText().toString());
            dismiss();
        }
    }
}
