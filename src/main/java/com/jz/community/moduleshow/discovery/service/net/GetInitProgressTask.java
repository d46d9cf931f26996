/*
 * Sends one POST with no body parameters to the resource initProgress endpoint and turns the JSON
 * reply into a BaseResponseInfo. doInBackground makes the request and parses the reply.
 * onPostExecute hands whatever it produced, including null, to the listener given to the
 * constructor, and only then runs the base class's completion step.
 */
package com.jz.community.moduleshow.discovery.service.net;

import android.content.Context;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

public class GetInitProgressTask extends RxTask<String,Integer, BaseResponseInfo> {
    private Context activity;
    private ITaskCallbackListener taskListener;

    public GetInitProgressTask(Context activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        String resultJson = OkHttpUtil.post("https://api.app.example/dis/resource/initProgress");
        // A null or empty reply skips parsing and yields null, so the listener must accept a null
        // result.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, BaseResponseInfo.class);
        }
        return null;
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
}
