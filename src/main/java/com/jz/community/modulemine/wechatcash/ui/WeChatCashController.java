/*
 * Checks a WeChat cash withdrawal against the server's limits and shows the matching popup.
 * Creating the controller starts the flow at once: checkUserCash runs CheckUserCashTask, and its
 * callback passes the CheckCashInfo to handelUserCashAmount. That method shows a state dialog on a
 * limit breach, or else a confirm dialog carrying the amount, bound account and limits. The
 * context passed in must be an Activity, because it is cast for the task.
 */
package com.jz.community.modulemine.wechatcash.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.utils.CharacterUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.wechatcash.dalog.CommWeChatMoneyConfirmDialog;
import com.jz.community.modulemine.wechatcash.dalog.CommWeChatMoneyStateDialog;
import com.jz.community.modulemine.wechatcash.info.BindWeChatInfo;
import com.jz.community.modulemine.wechatcash.info.CheckCashInfo;
import com.jz.community.modulemine.wechatcash.task.CheckUserCashTask;

public class WeChatCashController {
    private CommWeChatMoneyConfirmDialog commWeChatMoneyConfirmDialog;

    public WeChatCashController(Context context, View view, double cashAmount, BindWeChatInfo bindWeChatInfo) {
        showWeChatMoneyConfirmDialog(context, view, cashAmount, bindWeChatInfo);
    }

    /**
     * Each call issues a new limit request and runs the same flow as the constructor.
     */
    public void showWeChatMoneyConfirmDialog(Context context, View view, double cashAmount, BindWeChatInfo bindWeChatInfo) {
        checkUserCash(context, view, cashAmount, bindWeChatInfo);
    }

    //获取提现限额
    private void checkUserCash(Context context, View view, double cashAmount, BindWeChatInfo bindWeChatInfo) {
        // A non-Activity context makes this cast throw ClassCastException.
        CheckUserCashTask checkUserCashTask = new CheckUserCashTask((Activity) context,new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
               CheckCashInfo info = (CheckCashInfo) result;
                // The captured context, view, amount and account are used only once the request
                // completes.
                handelUserCashAmount(context, view,info,cashAmount, bindWeChatInfo);
            }
        });
        checkUserCashTask.execute();
    }

    //判断提现
    private void handelUserCashAmount(Context context, View view, CheckCashInfo checkCashInfo, double cashAmount, BindWeChatInfo bindWeChatInfo) {
        // A missing or empty limit response ends the flow with no popup at all.
        if(Preconditions.isNullOrEmpty(checkCashInfo)) {
            return;
        }
        // Checked first; e.g. with 500 committed today and a daily limit of 500, 500 >= 500 shows
        // the excess popup and stops.
        if (checkCashInfo.getCommitedMoney() >= checkCashInfo.getSingleDayMoney()) {
            CommWeChatMoneyStateDialog commWeChatMoneyStateDialog = new CommWeChatMoneyStateDialog(context,"", context.getString(R.string.excess_withdrawals));
            commWeChatMoneyStateDialog.showPopUp(view);
            return;
        }

        // Reached only under the daily limit; e.g. a minimum of 1 and an amount of 0.5 shows the
        // minimum, rounded by CharacterUtils.roundByScale.
        if (cashAmount < checkCashInfo.getSingleMoneyMin()) {
            CommWeChatMoneyStateDialog commWeChatMoneyStateDialog = new CommWeChatMoneyStateDialog(context,"", context.getString(R.string.cash_single_amount, CharacterUtils.roundByScale
                    (checkCashInfo.getSingleMoneyMin())));
            commWeChatMoneyStateDialog.showPopUp(view);
            return;
        }

        // Only after both checks pass; the field is replaced on each successful run.
        commWeChatMoneyConfirmDialog = new CommWeChatMoneyConfirmDialog(context, cashAmount, bindWeChatInfo,checkCashInfo);
        commWeChatMoneyConfirmDialog.showPopUp(view);
    }
}
