/*
 * Requests a single postage rule by type with a GET request in the background and passes the
 * parsed SingePostageInfo to the caller's listener. doInBackground reads the type from its first
 * argument and sends it as the only query parameter.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.order.info.SingePostageInfo;

import java.util.HashMap;

public class GetOriginSingePostageTask extends RxTask<String, Integer, SingePostageInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetOriginSingePostageTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected SingePostageInfo doInBackground(String... voids) {
        // At least one argument is required, and only the first, the type, is used.
        String result = OkHttpUtil.get("https://api.shop.example/kps/deliveryRule/single", getParam(voids[0]));
        // A null or empty body skips parsing and produces null for the listener.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result,SingePostageInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(SingePostageInfo result) {
        // Notifies the listener before the superclass completion logic runs.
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
    /**
     * Builds a one-entry query map; for example, type "1" gives {type=1}.
     */
    private HashMap<String, Object> getParam(String type) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        return paramMap;
    }
}
