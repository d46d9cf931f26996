/*
 * Requests new login credentials by posting the refresh token saved in preferences to the
 * refreshToken endpoint. The parsed LoginInfo, or null on an empty reply, goes to the listener. It
 * takes a plain Context rather than an Activity and shows no dialog.
 */
package com.jz.community.moduleauthorization.login.task;

import android.content.Context;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetRefreshTokenTask extends RxTask<String, Integer, LoginInfo> {
    private ITaskCallbackListener taskListener;
    private Context activity;

    public GetRefreshTokenTask(Context activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected LoginInfo doInBackground(String... params) {
        // Any arguments passed to execute are ignored. The token is read when the request is
        // built, so it must already have been saved.
        String url = "https://api.community.example/lgn/refreshToken";
        String result = OkHttpUtil.post(url, getParam());
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, LoginInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(LoginInfo result) {
        // A null result, from a null or empty reply, is passed on unchanged, so the listener must
        // handle it.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("refresh_token", BaseSpUtils.getInstance().getRefreshToken(activity));
        return map;
    }
}
