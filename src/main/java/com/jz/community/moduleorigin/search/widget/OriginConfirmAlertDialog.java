/*
 * Shows a centered confirm/cancel dialog with a title, an optional message and caller-chosen
 * button labels, and reports which button was pressed. The constructors only store the texts.
 * onCreate inflates the layout, and initView finds the views, fills in the texts and routes clicks
 * to onClick. onClick passes true for confirm and false for cancel to the listener set through
 * setOnClickListener, then dismisses.
 */
package com.jz.community.moduleorigin.search.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.moduleorigin.R;

import durban.widget.BaseCenterDialog;

public class OriginConfirmAlertDialog extends BaseCenterDialog implements View.OnClickListener {

    private LinearLayout note_delete_dialog_layout;
    private TextView note_alert_dialog_title;
    private TextView note_alert_dialog_msg;

    private Button note_delete_dialog_cancel;
    private Button note_delete_dialog_confirm;

    private String title,msg, confirm, cancel;

    /**
     * Leaves msg null, so initView hides the message view.
     */
    public OriginConfirmAlertDialog(Context context, String title, String confirm, String cancel) {
        super(context);
        this.title = title;
        this.confirm = confirm;
        this.cancel = cancel;

    }

    public OriginConfirmAlertDialog(Context context, String title, String msg, String confirm, String cancel) {
        super(context);
        this.title = title;
        this.msg=msg;
        this.confirm = confirm;
        this.cancel = cancel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_confirm_alert);

        //Call method to handle click events
        initView();
    }

    private void initView() {
        note_delete_dialog_layout = findViewById(R.id.note_delete_dialog_layout);
        note_alert_dialog_title = findViewById(R.id.note_alert_dialog_title);
        note_alert_dialog_msg=findViewById(R.id.note_alert_dialog_msg);

        note_delete_dialog_cancel = findViewById(R.id.note_delete_dialog_cancel);
        note_delete_dialog_confirm = findViewById(R.id.note_delete_dialog_confirm);

        //Bind click events directly to OnClick()
        note_delete_dialog_layout.setOnClickListener(this);
        //OnClickListener
        note_delete_dialog_cancel.setOnClickListener(this);
        note_delete_dialog_confirm.setOnClickListener(this);

        note_alert_dialog_title.setText(title);
        note_delete_dialog_confirm.setText(confirm);
        note_delete_dialog_cancel.setText(cancel);
        note_alert_dialog_msg.setText(msg);

        // An empty or null message is set to gone rather than left blank, so it takes no space
        // between the title and the buttons.
        if (!Preconditions.isNullOrEmpty(msg)){
            SHelper.vis(note_alert_dialog_msg);
        }else{
            SHelper.gone(note_alert_dialog_msg);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.note_delete_dialog_confirm) {
            // With no listener set, confirm and cancel return before dismiss, so the dialog stays
            // open.
            if (onClickListener == null) {
                return;
            }

            onClickListener.onClick(true);
        }
        // A separate if rather than else; a view has one id, so at most one of the two branches
        // runs.
        if (v.getId() == R.id.note_delete_dialog_cancel) {
            if (onClickListener == null) {
                return;
            }
            onClickListener.onClick(false);
        }

        // Reached after a button reports. It is also reached directly for a click on the dialog
        // layout, which matches neither id, so the dialog closes with no report.
        dismiss();
    }

    /**
     * Read at click time, so it can be set before or after the dialog is shown.
     */
    private OnClickListener onClickListener = null;

    public interface OnClickListener {
        void onClick(boolean isConfirm);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
