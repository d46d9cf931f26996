/*
 * Removes this device's JPush registration ID from the server through an HTTP DELETE to the
 * quitpushid endpoint, then reports the parsed BaseResponseInfo to the listener supplied at
 * construction. getParam reads the registration ID through the stored activity, so that activity
 * is the context the request depends on. doInBackground returns null for a null or empty reply,
 * and onPostExecute passes that value straight on.
 */
package com.jz.community.modulemine.net;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class DeleteJpushTask extends RxTask<String,Integer, BaseResponseInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public DeleteJpushTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        String result = OkHttpUtil.delete("https://api.service.example/bms/quitpushid", getParam());
        if (!Preconditions.isNullOrEmpty(result)) {
            return JSON.parseObject(result, BaseResponseInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {
        taskListener.doTaskComplete(baseResponseInfo);
        super.onPostExecute(baseResponseInfo);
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
        HashMap<String, Object> params = new HashMap<>();
        // The registration ID is read when the request is built, not at construction, so it is
        // whatever JPush reports at the moment the task runs.
        params.put("jpushid", JPushInterface.getRegistrationID(activity));
        params.put("usertype","member");
        return params;
    }
}
