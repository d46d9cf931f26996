/*
 * Turns a withdrawal log result into user feedback. Code 303 shows the server message in a popup.
 * Otherwise the cash status picks a toast for 0, a success popup plus AppEvent 4017 on the
 * EventBus for 1, or a failure popup with the error text for 2.
 */
package com.jz.community.modulemine.wechatcash.utils;

import android.content.Context;
import android.view.View;

import com.jz.community.basecomm.utils.WpToast;
import com.jz.community.basecomm.utils.eventbus.AppEvent;
import com.jz.community.modulemine.R;
import com.jz.community.modulemine.wechatcash.dalog.CommWeChatMoneyStateDialog;
import com.jz.community.modulemine.wechatcash.info.ShareUserCashLogInfo;

import org.greenrobot.eventbus.EventBus;

public class CashStatusUtils {
    /**
     * Static, so the last dialog is held across calls and replaced on every popup.
     */
    private static CommWeChatMoneyStateDialog commWeChatMoneyStateDialog;

    public static void cashStatus(Context context,View view,ShareUserCashLogInfo shareUserCashLogInfo){
        // Tested before the status, so with code 303 the server message is shown whatever the
        // status is.
        if (shareUserCashLogInfo.getCode() == 303) {
            handleShowCashStatusMsg(context, "", shareUserCashLogInfo.getMessage(), view, shareUserCashLogInfo);
        } else {
            // Any status other than 0, 1 or 2 gives no feedback.
            switch (shareUserCashLogInfo.getCashStatus()) {
                case 0: //代审核
                    WpToast.l(context, context.getString(R.string.cash_to_examine));
                    break;
                case 1://审核成功
                    handleShowCashStatusMsg(context, context.getString(R.string.cash_suc),
                            context.getString(R.string.see_wc_money), view, shareUserCashLogInfo);
                    // Posted only on success, after the popup is shown, for EventBus subscribers
                    // to react.
                    EventBus.getDefault().post(new AppEvent(4017));
                    break;
                case 2://审核失败
                    handleShowCashStatusMsg(context, context.getString(R.string.cash_fail),
                            shareUserCashLogInfo.getCashErrorMessage(), view, shareUserCashLogInfo);
                    break;
            }
        }
    }


    private static void handleShowCashStatusMsg(Context context,String title, String message, View view, ShareUserCashLogInfo shareUserCashLogInfo) {
        commWeChatMoneyStateDialog = new CommWeChatMoneyStateDialog(context,title,message,shareUserCashLogInfo);
        commWeChatMoneyStateDialog.showPopUp(view);
    }
}
