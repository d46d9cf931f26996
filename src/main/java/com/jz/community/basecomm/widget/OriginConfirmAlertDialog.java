/*
 * A centered confirmation dialog with a title, an optional message line and two buttons. The texts
 * come from the constructor and are applied in onCreate; the message view is shown or hidden
 * according to Preconditions.isNullOrEmpty(msg). Confirm reports true and cancel reports false to
 * the listener set by setOnClickListener, then the dialog is dismissed. A click on the outer
 * layout only dismisses, and without a listener, confirm and cancel leave the dialog open.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

/**
 * @类名： OriginConfirmAlertDialog
 * @描述： 删除提醒Dialog
 */

public class OriginConfirmAlertDialog extends BaseCenterDialog implements View.OnClickListener{

    private String confirm;
    private String cancel;
    private String title;
    private String msg;

    private OnClickListener onClickListener = null;

    private LinearLayout note_delete_dialog_layout = null;
    private TextView note_alert_dialog_title = null;
    private TextView note_alert_dialog_msg = null;
    private Button note_delete_dialog_cancel;
    private Button note_delete_dialog_confirm;

    /**
     * This form leaves msg null, so initView hides the message line.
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
        this.msg = msg;
        this.confirm = confirm;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.origin_layout_note_delete);
        initView();
    }

    /**
     * Must run after setContentView, so that the lookups find the views in
     * origin_layout_note_delete.
     */
    private void initView() {
        note_delete_dialog_layout = (LinearLayout) findViewById(R.id.note_delete_dialog_layout);
        note_alert_dialog_title = (TextView) findViewById(R.id.note_alert_dialog_title);
        note_alert_dialog_msg = (TextView) findViewById(R.id.note_alert_dialog_msg);
        note_delete_dialog_cancel = (Button) findViewById(R.id.note_delete_dialog_cancel);
        note_delete_dialog_confirm = (Button) findViewById(R.id.note_delete_dialog_confirm);

        note_delete_dialog_layout.setOnClickListener(this);
        note_delete_dialog_cancel.setOnClickListener(this);
        note_delete_dialog_confirm.setOnClickListener(this);

        note_alert_dialog_title.setText(title);
        note_delete_dialog_confirm.setText(confirm);
        note_delete_dialog_cancel.setText(cancel);

        note_alert_dialog_msg.setText(msg);

        // SHelper.vis shows the message line when a message was given; SHelper.gone hides it
        // otherwise, for example after the four-argument constructor.
        if(!Preconditions.isNullOrEmpty(msg)) {
            SHelper.vis(note_alert_dialog_msg);
        } else {
            SHelper.gone(note_alert_dialog_msg);
        }
    }

    @Override
    public void onClick(View view) {
        // At most one id check matches. The null checks return before dismiss, so confirm and
        // cancel do nothing without a listener.
        if(view.getId() == R.id.note_delete_dialog_confirm) {
            if (onClickListener == null) {
                return;
            } else {
                onClickListener.onClick(true);
            }
        } if (view.getId() == R.id.note_delete_dialog_cancel) {
            if (onClickListener == null) {
                return;
            } else {
                onClickListener.onClick(false);
            }
        }
        dismiss();
    }

    public void setOnClickListener(OnClickListener setOnClickListener) {
        this.onClickListener = setOnClickListener;
    }

    //点击监听事件
    public interface OnClickListener {
        /**
         * b is true for confirm and false for cancel; a click on the outer layout never calls it.
         */
        void onClick(boolean b);
    }


}
