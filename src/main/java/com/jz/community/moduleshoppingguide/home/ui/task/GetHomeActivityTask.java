/*
 * Fetches the channel pop-out activity data and hands it to a callback listener. doInBackground
 * performs a GET with no query and parses the body with fastjson directly into an ActivityInfo.
 * onPostExecute forwards that result, possibly null, to the listener.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.ActivityInfo;

public class GetHomeActivityTask extends RxTask<String, Integer, ActivityInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHomeActivityTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ActivityInfo doInBackground(String... params) {
        // Stays null when the body is null or empty, which is what the listener then gets.
        ActivityInfo activityInfo = null;
        String homeActivity = OkHttpUtil.get("https://api.mall.example/chn/chunnel-popout");
        if (!Preconditions.isNullOrEmpty(homeActivity)) {
            // Parses with fastjson's JSON class directly instead of the JsonUtils helper the other
            // tasks use.
            activityInfo = JSON.parseObject(homeActivity, ActivityInfo.class);
        }
        return activityInfo;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ActivityInfo activityInfo) {
        // Forwarded before the superclass hook runs; the listener is not null-checked.
        taskListener.doTaskComplete(activityInfo);
        super.onPostExecute(activityInfo);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
