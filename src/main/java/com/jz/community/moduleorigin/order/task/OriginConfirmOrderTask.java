/*
 * Marks an order as picked up by sending a PUT request with the order id in the background. The
 * parsed BaseResponseInfo goes to the caller's listener, which receives null when the body is null
 * or empty.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 订单自提
 *
 */
public class OriginConfirmOrderTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OriginConfirmOrderTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... voids) {
        // Reads the order id from the first argument; calling the task with no arguments makes
        // this index throw.
        String result = OkHttpUtil.put("https://api.shop.example/kps/orders/pickup", getParam(voids[0]), true);
        // An empty reply gives null here, not an empty BaseResponseInfo as the cancel task
        // returns.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        // Delivers the possibly null result before the superclass completion handling.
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
     * Builds the single orderId parameter for the request.
     */
    private HashMap<String, Object> getParam(String orderId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        return paramMap;
    }
}
