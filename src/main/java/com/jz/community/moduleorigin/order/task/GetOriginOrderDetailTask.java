/*
 * Loads one order's details with a GET request in the background and passes the parsed
 * OriginOrderDetailInfo, or null on an empty body, to the caller's listener.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.order.info.OriginOrderDetailInfo;

public class GetOriginOrderDetailTask extends RxTask<String, Integer, OriginOrderDetailInfo> {
    private ITaskCallbackListener taskListener;

    public GetOriginOrderDetailTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected OriginOrderDetailInfo doInBackground(String... voids) {
        // The two arguments are appended straight after the path with nothing between them, so
        // arguments "A" and "B" request .../orders/AB; any separator must be inside the caller's
        // strings.
        String result = OkHttpUtil.get("https://api.shop.example/kps/orders/" + voids[0] + voids[1]);
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, OriginOrderDetailInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginOrderDetailInfo result) {
        // The listener receives null when the body was empty.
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
