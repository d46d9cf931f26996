/*
 * Polls the resource percent endpoint with a plain GET and parses the JSON reply into a
 * ProgressInfo. doInBackground builds the result, and onPostExecute gives it to the constructor's
 * listener before calling the base completion step. No dialog is shown, and onPreExecute and
 * onCancelled only defer to the base class.
 */
package com.jz.community.moduleshow.discovery.service.net;

import android.content.Context;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.service.info.ProgressInfo;

public class GetUploadFilePercentTask extends RxTask<String,Integer,ProgressInfo> {
    private Context activity;
    private ITaskCallbackListener taskListener;

    public GetUploadFilePercentTask(Context activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected ProgressInfo doInBackground(String... strings) {
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/resource/percent");
        // Null or empty text returns null instead of calling the parser, and that null is what the
        // listener receives.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, ProgressInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ProgressInfo result) {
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
