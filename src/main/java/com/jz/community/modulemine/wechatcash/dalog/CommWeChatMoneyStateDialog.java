/*
 * Shows a centered, dimmed popup that reports the outcome of a WeChat cash withdrawal in up to
 * three text lines. The constructors differ only in whether a bottom message and a
 * ShareUserCashLogInfo are supplied, and each builds the popup at once. When the view is bound,
 * the style, the name-mismatch check and the messages are applied in a fixed order. Tapping the
 * bottom text either opens AddAccountActivity to update the name or just dismisses, depending on
 * the result's error code.
 */
package com.jz.community.modulemine.wechatcash.dalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.SHelper;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.wechatcash.info.ShareUserCashLogInfo;
import com.jz.community.modulemine.wechatcash.ui.AddAccountActivity;
import com.zyyoona7.popup.EasyPopup;

/**
 * 微信提现状态对话框
 */
public class CommWeChatMoneyStateDialog implements View.OnClickListener {
    private EasyPopup easyPopup;
    private Context context;
    private TextView cash_wx_top_tv, cash_wx_center_tv, cash_wx_bottom_tv;
    /**
     * Any of these may be null; null or empty messages leave the matching view unchanged or
     * hidden.
     */
    private String topMsg, centerMsg, bottomMsg;
    /**
     * Set only by two of the four constructors; without it the bottom text never leads to
     * AddAccountActivity.
     */
    private ShareUserCashLogInfo shareUserCashLogInfo;


    public CommWeChatMoneyStateDialog(Context context, String topMsg, String centerMsg) {
        this.context = context;
        this.topMsg = topMsg;
        this.centerMsg = centerMsg;
        initPop(context);
    }

    public CommWeChatMoneyStateDialog(Context context, String topMsg, String centerMsg, ShareUserCashLogInfo shareUserCashLogInfo) {
        this.context = context;
        this.topMsg = topMsg;
        this.centerMsg = centerMsg;
        this.shareUserCashLogInfo = shareUserCashLogInfo;
        initPop(context);
    }

    public CommWeChatMoneyStateDialog(Context context, String topMsg, String centerMsg, String bottomMsg) {
        this.context = context;
        this.topMsg = topMsg;
        this.centerMsg = centerMsg;
        this.bottomMsg = bottomMsg;
        initPop(context);
    }
    public CommWeChatMoneyStateDialog(Context context, String topMsg, String centerMsg, String bottomMsg, ShareUserCashLogInfo shareUserCashLogInfo) {
        this.context = context;
        this.topMsg = topMsg;
        this.centerMsg = centerMsg;
        this.bottomMsg = bottomMsg;
        this.shareUserCashLogInfo = shareUserCashLogInfo;
        initPop(context);
    }

    /**
     * initView runs through EasyPopup's OnViewListener with the inflated content view.
     */
    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.comm_wechat_money_state_layout)
                .setAnimationStyle(R.style.DialogStyleCenter)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        initView(view);
                    }
                })
                .apply();
    }

    private void initView(View view) {
        cash_wx_top_tv = view.findViewById(R.id.cash_wx_top_tv);
        cash_wx_center_tv = view.findViewById(R.id.cash_wx_center_tv);
        cash_wx_bottom_tv = view.findViewById(R.id.cash_wx_bottom_tv);

        ImageView cash_close_iv = view.findViewById(R.id.cash_close_iv);
        cash_close_iv.setOnClickListener(this);
        cash_wx_bottom_tv.setOnClickListener(this);
        // Order matters: isJudgeName may set the bottom text to its edit label, and setCashMsg
        // runs afterwards, so a non-empty bottomMsg overwrites that label.
        setTextStyle();
        isJudgeName(shareUserCashLogInfo);
        setCashMsg();
    }

    /**
     * With no top message, the center line becomes the headline: bold, 16 text size, and pushed
     * 28dp down to fill the space left by the hidden top line.
     */
    private void setTextStyle() {
        if (Preconditions.isNullOrEmpty(topMsg)) {
            cash_wx_center_tv.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            cash_wx_center_tv.setTextSize(16f);
            // The cast requires the center TextView's parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cash_wx_center_tv.getLayoutParams();
            layoutParams.topMargin = SHelper.dp2px(context,28f);
            cash_wx_center_tv.setLayoutParams(layoutParams);
        }

    }

    /**
     * Only the top line is hidden when empty. Empty center or bottom messages keep whatever text
     * the layout defines.
     */
    private void setCashMsg() {
        if (!Preconditions.isNullOrEmpty(topMsg)) {
            cash_wx_top_tv.setText(topMsg);
        } else {
            SHelper.gone(cash_wx_top_tv);
        }
        if (!Preconditions.isNullOrEmpty(centerMsg))
            cash_wx_center_tv.setText(centerMsg);
        if (!Preconditions.isNullOrEmpty(bottomMsg))
            cash_wx_bottom_tv.setText(bottomMsg);

    }

    public void showPopUp(View v) {
        if (null != easyPopup && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cash_close_iv) {
            dismissPop();
        } else if (v.getId() == R.id.cash_wx_bottom_tv) {
            // The check runs again on each tap, setting the label again as a side effect. Both
            // branches dismiss the popup; only the mismatch case first starts AddAccountActivity
            // with isUpdateName true.
            if (isJudgeName(shareUserCashLogInfo)) {
                context.startActivity(new Intent(context, AddAccountActivity.class).putExtra("isUpdateName", true));
                dismissPop();
            } else {
                dismissPop();
            }
        }
    }

    private void dismissPop() {
        if (null != easyPopup && easyPopup.isShowing()) {
            easyPopup.dismiss();
        }
    }

    /**
     * 微信名字提现错乱
     **/
    private boolean isJudgeName(ShareUserCashLogInfo shareUserCashLogInfo) {
        // A null or empty result counts as no mismatch.
        if (Preconditions.isNullOrEmpty(shareUserCashLogInfo))
            return false;

        // Calling equals on the literal keeps a null error code from throwing and makes it return
        // false.
        if ("NAME_MISMATCH".equals(shareUserCashLogInfo.getCashErrorCode())) {
            cash_wx_bottom_tv.setText("去修改");
            return true;
        } else {
            return false;
        }
    }
}
