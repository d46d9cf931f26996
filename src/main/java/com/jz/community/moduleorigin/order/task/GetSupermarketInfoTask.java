/*
 * Checks in the background for a nearby supermarket view with a GET request and passes the parsed
 * SupermarketInfo, or null when the body is empty, to the caller's listener.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.order.info.SupermarketInfo;

/**
 * 获取是否有社区超市
 *
 */
public class GetSupermarketInfoTask extends RxTask<String, Integer, SupermarketInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSupermarketInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SupermarketInfo doInBackground(String... voids) {
        // The request takes no parameters, so any strings passed to the task are ignored.
        String result = OkHttpUtil.get("https://api.shop.example/kps/home/supermarketNearView");
        // When the body is empty, null is returned rather than an empty SupermarketInfo.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, SupermarketInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SupermarketInfo result) {
        // The listener is called first, then the superclass completion handling.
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
