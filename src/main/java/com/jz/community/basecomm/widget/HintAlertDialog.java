/*
 * A centered one-button notice dialog that shows a title, a message and a button label, all passed
 * to the constructor and applied in onCreate. The button and the outer layout share one click
 * handler that only dismisses, so nothing is reported back to the caller.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jz.community.basecommunity.R;

import durban.widget.BaseCenterDialog;

/**
 * @类名： HintAlertDialog
 */

public class HintAlertDialog extends BaseCenterDialog implements View.OnClickListener{
    /**
     * These values are held until onCreate, because the views they fill exist only after
     * setContentView.
     */
    private String title;
    private String content;
    private String btnText;

    private FrameLayout alert_dialog_layout = null;
    private TextView alert_hint_title = null;
    private TextView alert_hint_text = null;
    private Button alert_hint_btn = null;

    public HintAlertDialog(Context context, String title, String content, String btnText) {
        super(context);
        this.title = title;
        this.content = content;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_invoice_hint);
        initView();
    }

    /**
     * findViewById must run after setContentView; earlier lookups would return null and the
     * setText calls below would throw.
     */
    private void initView() {
        alert_dialog_layout = (FrameLayout) findViewById(R.id.alert_dialog_layout);
        alert_hint_btn = (Button) findViewById(R.id.alert_hint_btn);
        alert_hint_title = (TextView) findViewById(R.id.alert_hint_title);
        alert_hint_text = (TextView) findViewById(R.id.alert_hint_text);

        alert_dialog_layout.setOnClickListener(this);
        alert_hint_btn.setOnClickListener(this);

        alert_hint_title.setText(title);
        alert_hint_text.setText(content);
        alert_hint_btn.setText(btnText);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
