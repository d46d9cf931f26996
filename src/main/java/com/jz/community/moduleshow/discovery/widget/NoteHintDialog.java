/*
 * Centered hint dialog that shows a title and a confirm button, with both texts taken from the
 * constructor. Tapping the confirm button reports true to the optional OnClickListener, and a tap
 * on either the confirm button or the background layout dismisses the dialog.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.moduleshow.R;

import durban.widget.BaseCenterDialog;

/**
 * 功能描述：发表话题提示框
 * <p>
 */

public class NoteHintDialog extends BaseCenterDialog implements View.OnClickListener {
    private String title;
    private String confirm;

    public NoteHintDialog(@NonNull Context context, String title, String confirm) {
        super(context);
        this.title = title;
        this.confirm = confirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since its findViewById lookups search this
        // layout.
        setContentView(R.layout.layout_note_hint);
        initView();
    }

    private OnClickListener onClickListener = null;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(boolean flag);
    }

    private LinearLayout note_hint_dialog_layout = null;
    private TextView note_hint_dialog_title = null;
    private Button note_hint_dialog_confirm = null;

    private void initView() {
        note_hint_dialog_layout = (LinearLayout) findViewById(R.id.note_hint_dialog_layout);
        note_hint_dialog_title = (TextView) findViewById(R.id.note_hint_dialog_title);
        note_hint_dialog_confirm = (Button) findViewById(R.id.note_hint_dialog_confirm);
        note_hint_dialog_layout.setOnClickListener(this);
        note_hint_dialog_confirm.setOnClickListener(this);
        note_hint_dialog_title.setText(title);
        note_hint_dialog_confirm.setText(confirm);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button notifies the listener, and it does so before dismiss. A tap on
        // the background layout just closes the dialog, and this method never sends false.
        if (v.getId() == R.id.note_hint_dialog_confirm) {
            if (onClickListener != null) {
                onClickListener.onClick(true);
            }
        }
        dismiss();
    }
}
