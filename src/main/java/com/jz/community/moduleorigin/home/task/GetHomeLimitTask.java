/*
 * Fetches limited-offer data from a home endpoint that takes no parameters. The body is parsed
 * into OriginHomeLimit and reported to the listener, or null is reported when the body is null or
 * empty. Task arguments are ignored.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginHomeLimit;

public class GetHomeLimitTask extends RxTask<String, Integer, OriginHomeLimit> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetHomeLimitTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener=listener;
    }

    @Override
    protected OriginHomeLimit doInBackground(String... params) {

        // Nothing from params is sent, so the task can be run with no arguments.
        String response = OkHttpUtil.get("https://api.shop.example/kps/home/showLimited");
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, OriginHomeLimit.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginHomeLimit originHomeLimit) {
        // The listener must handle null, which stands for an empty or missing response.
        taskListener.doTaskComplete(originHomeLimit);
        super.onPostExecute(originHomeLimit);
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
