/*
 * Posts the given user name, together with this device's ID and name, to a device-check endpoint.
 * The parsed BaseResponseInfo, or null on an empty reply, goes to the listener. Unlike the login
 * tasks, no progress dialog is shown, so the check runs without visible feedback.
 */
package com.jz.community.moduleauthorization.login.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.CommUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class CheckLoginUserDeviceTask extends RxTask<String, Integer, BaseResponseInfo> {
    /**
     * Starts as null and is assigned only when the reply is non-empty, so doInBackground returns
     * null for a null or empty response.
     */
    private BaseResponseInfo info = null;
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public CheckLoginUserDeviceTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String url = "https://api.community.example/lgn/login/check-device";
        String result = OkHttpUtil.post(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result, BaseResponseInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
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

    /**
     * Builds the form body. Device ID and name are read through the stored activity, and
     * login_type is always the string "1", the same value the password and code login tasks send.
     */
    private HashMap<String, Object> getParam(String userName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("deviceId", CommUtils.getDeviceID(activity));
        map.put("deviceName", CommUtils.getDeviceName(activity));
        map.put("login_type", "1");
        return map;
    }
}
