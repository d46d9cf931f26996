/*
 * Binds a WeChat login to the current user with a PUT of requests[0] as loginIdentifier and
 * requests[1] as loginUnionKey, plus a fixed login type and authAccount. A progress dialog opens
 * in onPreExecute. It closes in onPostExecute or in onCancelled, so it is dismissed on either end
 * of the task. The reply is handled as in the phone bind: the callback stores the Response in
 * mResponse, and its status is copied into a new BaseResponseInfo for a "true" body or into the
 * parsed object otherwise. An empty body gives null.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class GetBindWeChatMergeInfoTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Set by the ResponseCallback during put and read after it returns to supply the status code.
     */
    private Response mResponse;


    public GetBindWeChatMergeInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/uuc/users/bind/user-auth";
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
            // The literal "true" body gets a bare BaseResponseInfo, because parsing it as an
            // object is not attempted.
            if ("true".equals(result)) {
                baseResponseInfo = new BaseResponseInfo();
                baseResponseInfo.setCode(mResponse.code());
            } else {
                baseResponseInfo = JsonUtils.parseObject(result, BaseResponseInfo.class);
                // The stamped HTTP status overrides any code value the parsed body carried.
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
        // The dialog is closed after the listener returns, so it stays visible while the listener
        // runs.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(params);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Without this dismissal a cancelled task would leave the dialog on screen, because
        // onPostExecute would not close it.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * 获取参数
     * @param loginIdentifier
     * @param loginUnionKey
     * @return
     */
    private HashMap<String, Object> getParam(String loginIdentifier, String loginUnionKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("loginIdentifier", loginIdentifier);
        params.put("loginUnionKey", loginUnionKey);
        params.put("loginType", 2);//微信登录类型为2
        // authAccount is a constant and is not taken from the requests, so every call sends the
        // same value.
        params.put("authAccount","WECHAT_APP_ID_PLACEHOLDER");
        return params;
    }
}
