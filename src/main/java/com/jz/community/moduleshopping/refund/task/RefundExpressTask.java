/*
 * Posts the return shipping details of a refunded item and gives the listener a BaseResponseInfo
 * carrying the HTTP status code whenever a response was captured. getParam maps the seven string
 * parameters to named fields, and OkHttpUtil.post sends them. The ResponseCallback stores the raw
 * okhttp Response in mResponse, so doInBackground can copy its status code into the result after
 * the call returns.
 */
package com.jz.community.moduleshopping.refund.task;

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

public class RefundExpressTask extends RxTask<String,Integer,BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Written by the response callback and read after post returns. It stays null when the
     * callback did not run or when only onFailure fired.
     */
    private Response mResponse;

    public RefundExpressTask(Activity context, ITaskCallbackListener taskListener){
        super(context);
        activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String url = "https://api.community.example/ods/orders/refund-express";
        // The order matters: orderId, itemId, expressCode, expressName, expressNum, mobile, image.
        // Passing fewer than seven strings throws ArrayIndexOutOfBoundsException.
        HashMap<String,Object> map = getParam(params[0],params[1],params[2],params[3],params[4],params[5],params[6]);
        String json = OkHttpUtil.post(url,map, new ResponseCallback() {
            @Override
            public void onFailure(IOException e) { }

            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }
        });
        BaseResponseInfo baseResponseInfo;
        if (!Preconditions.isNullOrEmpty(json)){
            baseResponseInfo = JsonUtils.parseObject(json,BaseResponseInfo.class);
            if (mResponse != null) {
                // The HTTP status overwrites whatever code the JSON body carried; for example, a
                // body code of 0 returned with a 200 response leaves the code at 200.
                baseResponseInfo.setCode(mResponse.code());
            }
            return baseResponseInfo;
        }
        // An empty body still yields an object, holding the status code when a response arrived,
        // so the listener is always given an object.
        baseResponseInfo = new BaseResponseInfo();
        if (mResponse != null) {
            baseResponseInfo.setCode(mResponse.code());
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo info) {
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private HashMap<String,Object> getParam(String orderId,String itemId,String expressCode,String expressName,String expressNum, String mobile, String image){
        HashMap<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("itemId",itemId);
        map.put("expressCode",expressCode);
        map.put("expressName",expressName);
        map.put("expressNum",expressNum);
        map.put("mobile",mobile);
        map.put("image",image);
        return map;
    }
}
