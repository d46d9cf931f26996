/*
 * Static helpers that start background tasks. One requests a refreshed token and passes the
 * resulting LoginInfo to RefreshTokenUtils. The other sends a push id to be bound and ignores the
 * reply. The private constructor keeps the class from being instantiated.
 */
package com.jz.community.moduleauthorization.utils;

import android.app.Activity;
import android.content.Context;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.moduleauthorization.login.task.GetBindJupshTask;
import com.jz.community.moduleauthorization.login.task.GetRefreshTokenTask;

public class RefreshTokenActionUtils {
    private RefreshTokenActionUtils(){

    }
    public static void jumpRefreshToken(Context context){
        GetRefreshTokenTask task = new GetRefreshTokenTask(context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                LoginInfo loginInfo = (LoginInfo) result;
                RefreshTokenUtils.getInstance().refreshTokenInfo(context,loginInfo);
            }
        });
        task.execute();
    }

    public static void jumpBindPush(Context context,String jupsh){
        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        GetBindJupshTask task = new GetBindJupshTask((Activity) context, new ITaskCallbackListener() {
            @Override
            public void doTaskComplete(Object result) {
                //不想对返回的数据进行处理
            }
        });
        task.execute(jupsh);
    }
}
