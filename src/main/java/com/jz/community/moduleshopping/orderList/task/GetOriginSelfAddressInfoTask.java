/*
 * Fetches a business record from the partner service by id and passes the parsed
 * OriginSelfAddressInfo to the listener, or null when the body is empty; no dialog is shown.
 */
package com.jz.community.moduleshopping.orderList.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.originOrder.OriginSelfAddressInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

public class GetOriginSelfAddressInfoTask extends RxTask<String, Integer, OriginSelfAddressInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetOriginSelfAddressInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected OriginSelfAddressInfo doInBackground(String... params) {
        // params[0] is appended directly to the path as the id, and no query parameters are sent.
        String result = OkHttpUtil.get("https://sapi.partner-service.example/kps/business/" + params[0]);

        OriginSelfAddressInfo addressInfo = null;
        // Parsing runs only for a non-empty body; otherwise null is delivered to doTaskComplete.
        if (!Preconditions.isNullOrEmpty(result)) {
            addressInfo = JsonUtils.parseObject(result, OriginSelfAddressInfo.class);
        }
        return addressInfo;
    }

    @Override
    protected void onPostExecute(OriginSelfAddressInfo addressInfo) {
        taskListener.doTaskComplete(addressInfo);
        super.onPostExecute(addressInfo);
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
