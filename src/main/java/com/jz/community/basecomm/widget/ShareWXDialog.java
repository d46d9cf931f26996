/*
 * Shows a bottom dialog with two share targets and a cancel button, and reports the chosen target
 * to a registered listener as a boolean. The constructor stores whether the circle option is
 * wanted, onCreate inflates the layout and wires every clickable view to this dialog, and onClick
 * maps the clicked view to true or false before always dismissing.
 */
package com.jz.community.basecomm.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.basecommunity.R;

public class ShareWXDialog extends BaseBottomDialog implements View.OnClickListener {

    private OnClickListener onClickListener = null;

    private LinearLayout wx_share_layout = null;
    private LinearLayout wx_share_wx_layout = null;
    private LinearLayout wx_share_circle_layout = null;
    private Button wx_share_cancel_btn = null;

    /**
     * Set only in the constructor and read only in onCreate.
     */
    private boolean hasCircle = true;

    public ShareWXDialog(Context context, boolean ex) {
        super(context);
        hasCircle = ex;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_share_wx);

        wx_share_layout = (LinearLayout) findViewById(R.id.wx_share_layout);
        wx_share_wx_layout = (LinearLayout) findViewById(R.id.wx_share_wx_layout);
        wx_share_circle_layout = (LinearLayout) findViewById(R.id.wx_share_circle_layout);
        wx_share_cancel_btn = (Button) findViewById(R.id.wx_share_cancel_btn);

        wx_share_layout.setOnClickListener(this);
        wx_share_wx_layout.setOnClickListener(this);
        wx_share_circle_layout.setOnClickListener(this);
        wx_share_cancel_btn.setOnClickListener(this);

        // The circle option and the cancel button are passed together to SHelper.vis when
        // hasCircle is true, otherwise to SHelper.gone.
        if (hasCircle) {
            SHelper.vis(wx_share_circle_layout, wx_share_cancel_btn);
        } else {
            SHelper.gone(wx_share_circle_layout, wx_share_cancel_btn);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.wx_share_wx_layout) {
            if(null != onClickListener) {
                onClickListener.onClick(true);
            }
        }
        if(v.getId() == R.id.wx_share_circle_layout) {
            if(null != onClickListener) {
                onClickListener.onClick(false);
            }
        }
        // Runs for every click, including the cancel button and the outer layout, which notify no
        // listener; a null listener only skips the callback.
        this.dismiss();
    }

    public interface OnClickListener {
        // true for sharing to a WeChat chat, false for sharing to the circle
        public void onClick(boolean flag);
    }

    /**
     * onClick reads this field at click time, so a listener set after the dialog is shown still
     * receives clicks.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
