/*
 * Fetches the channel activity settings and passes the parsed HomeActiveInfo to a callback
 * listener. The request carries no parameters, so the same call returns the same data for every
 * city. onPostExecute forwards the result, null when the body is null or empty, and then runs the
 * superclass hook.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.HomeActiveInfo;

public class GetHomeActiveTask  extends RxTask<String, Integer, HomeActiveInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeActiveTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected HomeActiveInfo doInBackground(String... url) {
        // The url varargs are never read; the request sends no query parameters at all.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-activity-settings");
        HomeActiveInfo info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,HomeActiveInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(HomeActiveInfo info) {
        // The listener is notified before the superclass hook and also receives null results.
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
