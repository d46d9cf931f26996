/*
 * Posts an order cancellation in the background and always gives the listener a BaseResponseInfo,
 * never null. The HTTP status captured by the request callback replaces the response code when it
 * is available, so the listener sees the transport status even when the body is empty.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 取消订单
 *
 */
public class OriginCancelOrderTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Written by the callback inside doInBackground and read after post returns; if the callback
     * has not run by then, it stays null and no status is copied.
     */
    private Response mResponse;

    public OriginCancelOrderTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... voids) {

        // The first argument is the order id, sent as the only body parameter.
        String result = OkHttpUtil.post("https://api.shop.example/kps/orders/cancel", getParam(voids[0]), true, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
        if (!Preconditions.isNullOrEmpty(result)) {
            // The parsed body's code is replaced by the HTTP status; for example, a body code of 0
            // with an HTTP 200 reply ends as 200.
            BaseResponseInfo bean = JsonUtils.parseObject(result, BaseResponseInfo.class);
            if (mResponse != null) {
                bean.setCode(mResponse.code());
            }
            return bean;
        } else {
            // Unlike the other tasks, an empty body still returns an object, which carries only
            // the status code when one was captured.
            BaseResponseInfo allInfo=new BaseResponseInfo();
            // no response is received when the request fails
            if (mResponse != null) {
                allInfo.setCode(mResponse.code());
            }
            return allInfo;
        }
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

    /**
     * Wraps the order id in a single-entry map, for example {orderId=42}.
     */
    private HashMap<String, Object> getParam(String orderId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("orderId", orderId);
        return paramMap;
    }
}
