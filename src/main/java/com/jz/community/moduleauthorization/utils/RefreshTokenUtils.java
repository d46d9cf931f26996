/*
 * Applies the outcome of a token refresh through one shared instance. A failure message marks the
 * user logged out, posts a ToLoginEvent on RxBus and hands the context to LoginDialogUtils.
 * Otherwise, a new access token is stored and the user is marked logged in.
 */
package com.jz.community.moduleauthorization.utils;

import android.content.Context;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.LoginDialogUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.basecomm.utils.rxbus.RxBus;
import com.jz.community.basecomm.utils.rxbus.eventType.ToLoginEvent;

public class RefreshTokenUtils {
    private static RefreshTokenUtils refreshTokenUtils = new RefreshTokenUtils();

    //是否弹出对话框
    private static boolean isShowDialog = true ;

    public static RefreshTokenUtils getInstance(){
        return refreshTokenUtils;
    }

    private static String REFRESH_TOKEN_FAIL = "error=invalid_grant";

    private static  ToLoginEvent toLoginEvent = new ToLoginEvent();

    public void refreshTokenInfo(Context context, LoginInfo loginInfo){

        if (Preconditions.isNullOrEmpty(loginInfo)){
            return;
        }

        //如果提示REFRESH_TOKEN已经失效
        if (REFRESH_TOKEN_FAIL.equals(loginInfo.getMsg())){
            // A msg equal to REFRESH_TOKEN_FAIL takes this branch even if the same response also
            // carries an access token.
            setRefreshTokenState(context);
        }else{
            //refresh_token 正常
            if (!Preconditions.isNullOrEmpty(loginInfo.getAccess_token())){
                // When the msg is not the failure text and no access token is present, nothing is
                // stored.
                BaseSpUtils.getInstance().setAccessToken(context,loginInfo.getAccess_token());
                BaseSpUtils.getInstance().setIsLogin(context,true);
            }
        }
    }


    private static void setRefreshTokenState(Context context){
        if (Preconditions.isNullOrEmpty(context)){
            return;
        }

        // The login flag is cleared before the event is posted and the dialog is shown. A fresh
        // event with setToPwdLogin(false) replaces the static one on each call.
        BaseSpUtils.getInstance().setIsLogin(context,false);
        toLoginEvent = new ToLoginEvent();
        toLoginEvent.setToPwdLogin(false);
        RxBus.getInstance().post(toLoginEvent);

        LoginDialogUtils.getInstance().rXDialogUtils(context);
    }
}
