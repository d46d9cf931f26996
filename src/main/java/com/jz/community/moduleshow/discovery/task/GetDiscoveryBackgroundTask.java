/*
 * Fetches the discovery background resource with a parameterless GET and parses it with fastjson's
 * JSON class into a TopicBackgroundBean. onPostExecute forwards the result to the listener and
 * then calls the base class; the other hooks only defer to it.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.TopicBackgroundBean;

public class GetDiscoveryBackgroundTask extends RxTask<String, Integer, TopicBackgroundBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetDiscoveryBackgroundTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected TopicBackgroundBean doInBackground(String... params) {
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/background");
        // No body means no parse, and the listener gets a null result.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JSON.parseObject(resultJson, TopicBackgroundBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(TopicBackgroundBean result) {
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
}
