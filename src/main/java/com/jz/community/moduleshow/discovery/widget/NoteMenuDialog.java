/*
 * Bottom menu of note actions: share, edit, delete and cancel. The constructor's status and
 * resourceType decide which buttons are hidden when the view is built. Taps on share, edit and
 * delete are reported to the optional OnClickListener as codes 0, 1 and 2 before the dialog
 * closes, while cancel and the background layout only dismiss it.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshow.R;

/**
 * 功能描述：笔记固定操作
 * <p>
 */

public class NoteMenuDialog extends BaseBottomDialog implements View.OnClickListener {
    private int status;
    private int resourceType;


    public NoteMenuDialog(Context context, int status, int resourceType) {
        super(context);
        this.status = status;
        this.resourceType = resourceType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_note_menu_view);
        initView();
    }

    private OnClickListener onClickListener = null;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(int id);
    }

    private LinearLayout note_mine_menu_layout = null;
    private Button note_mine_menu_share;
    private Button note_mine_menu_edit;
    private Button note_mine_menu_delete;
    private Button note_mine_menu_cancel;

    private void initView() {
        note_mine_menu_layout = (LinearLayout) findViewById(R.id.note_mine_menu_layout);
        note_mine_menu_share = (Button) findViewById(R.id.note_mine_menu_share);
        note_mine_menu_edit = (Button) findViewById(R.id.note_mine_menu_edit);
        note_mine_menu_delete = (Button) findViewById(R.id.note_mine_menu_delete);
        note_mine_menu_cancel = (Button) findViewById(R.id.note_mine_menu_cancel);

        note_mine_menu_layout.setOnClickListener(this);
        note_mine_menu_share.setOnClickListener(this);
        note_mine_menu_edit.setOnClickListener(this);
        note_mine_menu_delete.setOnClickListener(this);
        note_mine_menu_cancel.setOnClickListener(this);

        // resourceType 1 hides edit whatever the status, so with status 0 or 2 both share and edit
        // are hidden, which leaves delete and cancel.
        if (resourceType == 1) {
            SHelper.gone(note_mine_menu_edit);
        }
        //根据笔记状态隐藏对应操作
        switch (status) {
            case 0:
                SHelper.gone(note_mine_menu_share);
                break;
            case 1:
                SHelper.gone(note_mine_menu_edit);
                break;
            case 2:
                SHelper.gone(note_mine_menu_share);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The codes passed on are fixed positions, not view ids: share is 0, edit is 1 and delete
        // is 2.
        if (v.getId() == R.id.note_mine_menu_share) {
            if (onClickListener == null) return;
            onClickListener.onClick(0);
        }
        if (v.getId() == R.id.note_mine_menu_edit) {
            if (onClickListener == null) return;
            onClickListener.onClick(1);
        }
        if (v.getId() == R.id.note_mine_menu_delete) {
            if (onClickListener == null) return;
            onClickListener.onClick(2);
        }
        dismiss();
    }
}
