/*
 * Requests an SMS verification code for a phone number in the background and returns the outcome
 * to the listener as a LoginInfo. onPreExecute may show a progress dialog. doInBackground sends a
 * GET with busiType in the query and the phone in the path. onPostExecute or onCancelled then
 * closes the dialog. The raw Response reaches mResponse through a callback, and its HTTP status is
 * copied into the result, so callers can tell a reply with an empty body apart from no reply at
 * all.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.net.ResponseCallback;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

/**
 * 发送短信验证码：execute(busiType, phone)。返回的 code 为 HTTP 状态码，请求失败时回调 null
 */
public class GetSmsCodeTask extends RxTask<String, Integer, LoginInfo> {

    /**
     * Receives the LoginInfo, or null, from onPostExecute on the main thread.
     */
    private ITaskCallbackListener taskListener;
    private Activity activity;
    /**
     * Only gates showing the dialog; both onPostExecute and onCancelled dismiss it whatever this
     * flag says.
     */
    private boolean isNeedDialog;
    /**
     * Written by the response callback and read right after OkHttpUtil.get returns in
     * doInBackground.
     */
    private Response mResponse;

    public GetSmsCodeTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected LoginInfo doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("busiType", params[0]);
        // params[0] is the busiType and params[1] is the phone appended to the URL path. mResponse
        // is checked as soon as this call returns, so a response only counts if the callback has
        // already stored it.
        String result = OkHttpUtil.get(Constant.SMS_CODE_URL + params[1], map, new ResponseCallback() {
            @Override
            public void onResponse(Response response) {
                mResponse = response;
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
        // With no recorded response the listener gets null, as the class comment promises for a
        // failed request.
        if (mResponse == null) {
            return null;
        }
        // A body that is empty or parses to null still produces a LoginInfo. For example, an empty
        // reply with status 500 yields a bare LoginInfo whose only set value is code 500.
        LoginInfo loginInfo = Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, LoginInfo.class);
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
        }
        loginInfo.setCode(mResponse.code());
        return loginInfo;
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(LoginInfo loginInfo) {
        taskListener.doTaskComplete(loginInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(loginInfo);
    }

    @Override
    protected void onCancelled() {
        // A destroyed page or a background error skips onPostExecute, so the dialog has to be
        // closed here as well.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
