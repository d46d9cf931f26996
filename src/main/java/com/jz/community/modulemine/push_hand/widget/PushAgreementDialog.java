/*
 * Shows the agreement page from the given URL in a WebView inside a dialog with no title, which
 * the back key cannot cancel, so the user has to tap refuse or agree. Either tap dismisses the
 * dialog first and then reports to the listener, if one is set: true for agree and false for
 * refuse.
 */
package com.jz.community.modulemine.push_hand.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.jz.community.modulemine.R;

/**
 * 推手协议弹框：显示协议页面，同意或不同意通过 OnClickListener 回传
 */
public class PushAgreementDialog extends Dialog implements View.OnClickListener {

    private String url;
    private OnClickListener onClickListener;

    public PushAgreementDialog(Context context, String url) {
        super(context);
        this.url = url;
        // The window feature has to be requested before any content is set, and onCreate sets the
        // content later, so the request is made in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_push_agreement);
        WebView webView = findViewById(R.id.push_agreement_web);
        webView.loadUrl(url);
        findViewById(R.id.push_agreement_refuse).setOnClickListener(this);
        findViewById(R.id.push_agreement_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onClick(v.getId() == R.id.push_agreement_agree);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(boolean status);
    }
}
