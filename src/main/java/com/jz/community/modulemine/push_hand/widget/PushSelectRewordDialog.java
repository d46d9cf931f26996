/*
 * Shows a bottom dialog for choosing one of three reward filters: all (0), success (1) or failure
 * (2). The constructor's userStatus picks which row initView highlights, using a grey background
 * and a bold button. Tapping a button passes its code to the OnClickListener set through
 * setOnClickListener and then closes the dialog. Tapping the surrounding layout closes it without
 * a callback. The listener has to be set before the buttons are tapped, because onClick calls it
 * without checking for null.
 */
package com.jz.community.modulemine.push_hand.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.modulemine.R;

public class PushSelectRewordDialog extends BaseBottomDialog implements View.OnClickListener {

    private Context context;

    private LinearLayout push_hand_reword_dialog_layout = null;

    private LinearLayout push_hand_reword_dialog_all_layout = null;
    private LinearLayout push_hand_reword_dialog_success_layout = null;
    private LinearLayout push_hand_reword_dialog_fail_layout = null;

    private Button push_hand_reword_dialog_all_btn = null;
    private Button push_hand_reword_dialog_success_btn = null;
    private Button push_hand_reword_dialog_fail_btn = null;

    private OnClickListener onClickListener;

    /**
     * Filter currently in effect, using the same 0/1/2 codes the listener receives; any other
     * value leaves every row unhighlighted.
     */
    private int userStatus = 0;

    public PushSelectRewordDialog(Context context, int userStatus) {
        super(context);
        this.context = context;
        this.userStatus = userStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_push_hand_reword_select);
        initView();
    }

    private void initView() {
        push_hand_reword_dialog_layout = findViewById(R.id.push_hand_reword_dialog_layout);
        push_hand_reword_dialog_all_layout = findViewById(R.id.push_hand_reword_dialog_all_layout);
        push_hand_reword_dialog_success_layout = findViewById(R.id.push_hand_reword_dialog_success_layout);
        push_hand_reword_dialog_fail_layout = findViewById(R.id.push_hand_reword_dialog_fail_layout);
        push_hand_reword_dialog_all_btn = findViewById(R.id.push_hand_reword_dialog_all_btn);
        push_hand_reword_dialog_success_btn = findViewById(R.id.push_hand_reword_dialog_success_btn);
        push_hand_reword_dialog_fail_btn = findViewById(R.id.push_hand_reword_dialog_fail_btn);
        push_hand_reword_dialog_layout.setOnClickListener(this);
        push_hand_reword_dialog_all_btn.setOnClickListener(this);
        push_hand_reword_dialog_success_btn.setOnClickListener(this);
        push_hand_reword_dialog_fail_btn.setOnClickListener(this);
        // For example, userStatus 1 greys the success row and bolds its button, marking the filter
        // already applied.
        switch (userStatus){
            case 0:
                push_hand_reword_dialog_all_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.font_gary_f5));
                push_hand_reword_dialog_all_btn.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                push_hand_reword_dialog_success_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.font_gary_f5));
                push_hand_reword_dialog_success_btn.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                push_hand_reword_dialog_fail_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.font_gary_f5));
                push_hand_reword_dialog_fail_btn.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.push_hand_reword_dialog_all_btn){  //全部
            onClickListener.onClick(0);
        }

        if (v.getId() == R.id.push_hand_reword_dialog_success_btn){  //成功
            onClickListener.onClick(1);
        }

        if (v.getId() == R.id.push_hand_reword_dialog_fail_btn){  //失败
            onClickListener.onClick(2);
        }

        // Also reached from the background layout's listener, where none of the id checks match,
        // so that tap only dismisses.
        dismiss();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Receives the chosen filter code, 0, 1 or 2, matching the userStatus values the dialog
     * accepts.
     */
    public interface OnClickListener{
        void onClick(int status);
    }
}
