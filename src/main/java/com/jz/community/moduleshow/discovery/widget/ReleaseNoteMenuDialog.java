/*
 * Bottom menu for choosing what to publish, with text, goods and cancel buttons. Each tap maps to
 * a code for the optional OnClickListener, 1 for text, 2 for goods and 0 for cancel or the
 * background, and then dismisses the dialog. The back key also reports 0 before the default back
 * handling runs, so the caller hears about a close without a choice.
 */
package com.jz.community.moduleshow.discovery.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.widget.BaseBottomDialog;
import com.jz.community.moduleshow.R;

/**
 * 功能描述：发表choice过程操作
 * <p>
 */

public class ReleaseNoteMenuDialog extends BaseBottomDialog implements View.OnClickListener {

    public ReleaseNoteMenuDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_release_note_menu_view);
        initView();
    }

    private OnClickListener onClickListener = null;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        public void onClick(int id);
    }

    private LinearLayout note_release_menu_layout = null;
    private Button note_release_menu_text;
    private Button note_release_menu_goods;
    private Button note_release_menu_cancel;

    private void initView() {
        note_release_menu_layout = (LinearLayout) findViewById(R.id.note_release_menu_layout);
        note_release_menu_text = (Button) findViewById(R.id.note_release_menu_text);
        note_release_menu_goods = (Button) findViewById(R.id.note_release_menu_goods);
        note_release_menu_cancel = (Button) findViewById(R.id.note_release_menu_cancel);

        note_release_menu_layout.setOnClickListener(this);
        note_release_menu_text.setOnClickListener(this);
        note_release_menu_goods.setOnClickListener(this);
        note_release_menu_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The background and cancel share code 0, the same code onBackPressed sends, so a caller
        // can treat 0 as no choice made.
        if ((v.getId() == R.id.note_release_menu_layout) || (v.getId() == R.id.note_release_menu_cancel)) {
            onMenuClick(0);
        }
        if (v.getId() == R.id.note_release_menu_text) {
            onMenuClick(1);
        }
        if (v.getId() == R.id.note_release_menu_goods) {
            onMenuClick(2);
        }
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // Reported before super, since the default back handling may close the dialog.
        onMenuClick(0);
        super.onBackPressed();
    }

    /**
     * 功能描述：Menu点击回调
     */
    private void onMenuClick(int id) {
        if (onClickListener == null) return;
        onClickListener.onClick(id);
    }

}
