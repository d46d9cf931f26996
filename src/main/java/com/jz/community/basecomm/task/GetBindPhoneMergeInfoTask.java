/*
 * Binds a user name to a verification code with a PUT and returns a BaseResponseInfo that carries
 * the HTTP status. The ResponseCallback given to OkHttpUtil.put stores the raw Response in
 * mResponse, and doInBackground reads mResponse.code() after put returns. It therefore depends on
 * onResponse having run by then. A body of exactly "true" yields a fresh BaseResponseInfo holding
 * only that status; any other non-empty body is parsed and then given the status; an empty body
 * yields null.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class GetBindPhoneMergeInfoTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Written by the callback's onResponse and read by doInBackground right after the put call; it
     * is the only state the two share.
     */
    private Response mResponse;

    public GetBindPhoneMergeInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/uuc/user-auths/bind/user-name";
        String result = OkHttpUtil.put(url, getParam(requests[0], requests[1]), new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
        BaseResponseInfo baseResponseInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            // A bare "true" body is not a JSON object, so it is handled here instead of being
            // passed to the parser.
            if ("true".equals(result)) {
                baseResponseInfo = new BaseResponseInfo();
                baseResponseInfo.setCode(mResponse.code());
            } else {
                baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
                // The HTTP status replaces any code parsed from the body, so getCode reports the
                // transport status in both branches.
                baseResponseInfo.setCode(mResponse.code());
            }
        } else {
            baseResponseInfo = null;
        }
        return baseResponseInfo;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo params) {
        taskListener.doTaskComplete(params);
        super.onPostExecute(params);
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
     * 获取参数
     * @param userName
     * @param vcode
     * @return
     */
    private HashMap<String, Object> getParam(String userName, String vcode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("vcode", vcode);
        return params;
    }
}
