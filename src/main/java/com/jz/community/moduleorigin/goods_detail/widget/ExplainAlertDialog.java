/*
 * Shows a centred dialog whose title, message and button label come from the caller. A tap on the
 * button or on the root layout dismisses it.
 */
package com.jz.community.moduleorigin.goods_detail.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jz.community.moduleorigin.R;

import durban.widget.BaseCenterDialog;

public class ExplainAlertDialog extends BaseCenterDialog implements View.OnClickListener {
    private FrameLayout alert_dialog_layout=null;
    private TextView alert_hint_title=null;
    private TextView alert_hint_text=null;
    private Button alert_hint_btn=null;
    private String title,content,btnText;

    /**
     * Only stores the strings; the views don't exist until onCreate inflates the layout, so the
     * text is applied in initView.
     */
    public ExplainAlertDialog(Context context,String title,String content,String btnText) {
        super(context);
        this.title=title;
        this.content=content;
        this.btnText=btnText;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because findViewById finds nothing until the layout is
        // inflated.
        setContentView(R.layout.layout_dialog_explain_hint);
        initView();
    }
    private void initView(){
        alert_dialog_layout=(FrameLayout) findViewById(R.id.alert_dialog_layout);
        alert_hint_btn=(Button) findViewById(R.id.alert_hint_btn);
        alert_hint_title=(TextView) findViewById(R.id.alert_hint_title);
        alert_hint_text=(TextView) findViewById(R.id.alert_hint_text);


        // The root layout shares the dismiss listener, so a tap anywhere on it closes the dialog,
        // not only the button.
        alert_dialog_layout.setOnClickListener(this);
        alert_hint_btn.setOnClickListener(this);

        alert_hint_title.setText(title);
        alert_hint_text.setText(content);
        alert_hint_btn.setText(btnText);

    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
