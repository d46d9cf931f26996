/*
 * Background task that downloads the prefecture-level city list over HTTP, parses it into a
 * RegionsBean and hands the result, or null, to the listener when the task completes.
 */
package com.jz.community.basecomm.loaction;

import android.app.Activity;

import com.jz.community.basecomm.bean.RegionsBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class LocTask extends RxTask<String, Integer, RegionsBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public LocTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected RegionsBean doInBackground(String... params) {

        // Blocking GET with no query parameters, run on the task's background thread; the params
        // argument is not used.
        String t = OkHttpUtil.get("https://api.region-service.example/dic/ty-config-regions/prefecture-level-city", new HashMap<>());

        // A null or empty response body yields null, so the listener is told that no data arrived.
        if (!Preconditions.isNullOrEmpty(t)) {
            RegionsBean regionsBean = JsonUtils.parseObject(t, RegionsBean.class);
            return regionsBean;
        }
        return null;
    }

    @Override
    protected void onPostExecute(RegionsBean t) {
        // The listener runs before the parent's onPostExecute; LocActivity ignores a null result.
        taskListener.doTaskComplete(t);
        super.onPostExecute(t);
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
