/*
 * Shows a centered, dimmed popup that asks the user to confirm a WeChat cash withdrawal and then
 * submits it. The constructor stores the amount and the two info objects and builds the popup. The
 * popup's view callback binds the views and fills in the avatar, nickname, amount and daily limit.
 * Pressing the cash button hides the popup, runs GeUserCashTask and passes the result to
 * CashStatusUtils. That result is kept in a field so that a later press of the close icon can open
 * CapitalFlowListActivity instead of just dismissing.
 */
package com.jz.community.modulemine.wechatcash.dalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.BaseImageLoaderUtils;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.ConverterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.capitalflow.ui.CapitalFlowListActivity;
import com.jz.community.modulemine.wechatcash.info.BindWeChatInfo;
import com.jz.community.modulemine.wechatcash.info.CheckCashInfo;
import com.jz.community.modulemine.wechatcash.info.ShareUserCashLogInfo;
import com.jz.community.modulemine.wechatcash.task.GeUserCashTask;
import com.jz.community.modulemine.wechatcash.utils.CashStatusUtils;
import com.zyyoona7.popup.EasyPopup;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommWeChatMoneyConfirmDialog implements View.OnClickListener {
    private EasyPopup easyPopup;
    private Context context;
    private CircleImageView cash_wx_head_iv;
    private TextView cash_wx_name_tv, cash_wx_amount_tv, singe_day_cash_money_tv;
    private double cashAmount;
    private BindWeChatInfo bindWeChatInfo;
    private CheckCashInfo checkCashInfo;
    /**
     * Stays null until the cash task's callback sets it; onClick reads it to choose what the close
     * icon does.
     */
    private ShareUserCashLogInfo shareUserCashLogInfo;

    /**
     * The context is later cast to Activity when the cash task is built, so callers must pass an
     * Activity or the cash button throws ClassCastException.
     */
    public CommWeChatMoneyConfirmDialog(Context context, double cashAmount, BindWeChatInfo bindWeChatInfo, CheckCashInfo checkCashInfo) {
        this.context = context;
        this.cashAmount = cashAmount;
        this.bindWeChatInfo = bindWeChatInfo;
        this.checkCashInfo = checkCashInfo;
        initPop(context);
    }

    /**
     * Views are not bound here but in initView, which EasyPopup invokes through the OnViewListener
     * with the inflated content view.
     */
    private void initPop(Context context) {
        easyPopup = EasyPopup.create()
                .setContentView(context, R.layout.comm_wechat_money_confirm_layout)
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
        cash_wx_head_iv = view.findViewById(R.id.cash_wx_head_iv);
        cash_wx_name_tv = view.findViewById(R.id.cash_wx_name_tv);
        cash_wx_amount_tv = view.findViewById(R.id.cash_wx_amount_tv);
        singe_day_cash_money_tv = view.findViewById(R.id.singe_day_cash_money_tv);
        Button cash_btn = view.findViewById(R.id.cash_btn);
        ImageView cash_close_iv = view.findViewById(R.id.cash_close_iv);
        cash_close_iv.setOnClickListener(this);
        cash_btn.setOnClickListener(this);
        // Called after all views are bound so that showCashWxInfo can write into them.
        showCashWxInfo();
    }

    /**
     * Each block is guarded on its own. The amount text is written only when bindWeChatInfo is
     * present, even though the amount comes from the constructor argument.
     */
    private void showCashWxInfo() {
        if (!Preconditions.isNullOrEmpty(bindWeChatInfo)) {
            BaseImageLoaderUtils.getInstance().loadDefaltImage(context, cash_wx_head_iv, bindWeChatInfo.getImage());
            cash_wx_name_tv.setText(bindWeChatInfo.getNickName());
            cash_wx_amount_tv.setText(CharacterUtils.roundByScale(ConverterUtils.toDouble(cashAmount)));
        }
        if (!Preconditions.isNullOrEmpty(checkCashInfo)) {
            // The limit comes from CheckCashInfo.getSingleDayMoney(), rounded by the same helper
            // as the amount.
            singe_day_cash_money_tv.setText("单日提现上限为" + CharacterUtils.roundByScale(ConverterUtils.toDouble(checkCashInfo.getSingleDayMoney())) + "元");
        }
    }

    /**
     * Acts as a toggle: a showing popup is dismissed, otherwise it is shown centered over the
     * window of v.
     */
    public void showPopUp(View v) {
        if (null != easyPopup && easyPopup.isShowing()) {
            easyPopup.dismiss();
        } else {
            easyPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cash_close_iv) {//关闭
            // Status 1 is treated as success and starts the capital-flow list without calling
            // dismissPop, so the popup stays open in that branch.
            if (!Preconditions.isNullOrEmpty(shareUserCashLogInfo) && shareUserCashLogInfo.getCashStatus() == 1) {//提现成功
                context.startActivity(new Intent(context, CapitalFlowListActivity.class));
            } else {
                dismissPop();
            }
        } else if (v.getId() == R.id.cash_btn) {//提现
            // The popup is hidden before the request starts. The clicked view v is captured by the
            // callback so CashStatusUtils can anchor its follow-up on it.
            dismissPop();
            getUserCashState(v);
        }
    }

    private void dismissPop() {
        if (null != easyPopup && easyPopup.isShowing()) {
            easyPopup.dismiss();
        }
    }

    private void getUserCashState(View v) {
        GeUserCashTask getUserCashTask = new GeUserCashTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object asynTaskResult) {
                // Stored before the empty check, so an empty result still replaces any earlier one
                // for the close-icon logic.
                shareUserCashLogInfo = (ShareUserCashLogInfo) asynTaskResult;
                if (!Preconditions.isNullOrEmpty(shareUserCashLogInfo)) {
                    CashStatusUtils.cashStatus(context, v, shareUserCashLogInfo);
                }
            }
        });
        // The amount sent is the cashAmount field rounded the same way as the displayed text.
        getUserCashTask.execute(String.valueOf(CharacterUtils.roundByScale(ConverterUtils.toDouble(cashAmount))));
    }


}
