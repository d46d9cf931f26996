/*
 * Fetches the list of open channel entrances for the home menu and passes the parsed HomeMenuInfo
 * to a callback listener. No parameters are sent, and the url arguments go unused. A null or empty
 * response yields null, which onPostExecute forwards before running the superclass hook.
 */
package com.jz.community.moduleshoppingguide.home.net;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.bean.HomeMenuInfo;

public class GetHomeMenuTask   extends RxTask<String, Integer, HomeMenuInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeMenuTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected HomeMenuInfo doInBackground(String... url) {
        // The call uses the overload without a parameter map; nothing from the task's arguments
        // reaches the request.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-entrance/open");
        HomeMenuInfo info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,HomeMenuInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(HomeMenuInfo info) {
        // Callers must handle a null HomeMenuInfo when the request returned no body.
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
