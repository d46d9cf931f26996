/*
 * Checks an SMS verification code against a phone number on the server and passes the parsed
 * BaseResponseInfo to the listener. execute takes the code first and the phone second. Both travel
 * as query parameters of a GET. An empty reply becomes null, so the listener must handle null
 * before it reads result.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.constant.Constant;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * 校验短信验证码：execute(code, phone)，result 为 "0000" 表示通过
 */
public class GetValidateSmsCodeTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;

    public GetValidateSmsCodeTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        HashMap<String, Object> map = new HashMap<>();
        // Order matters: params[0] is sent as vcode and params[1] as phone, so swapping them at
        // the call site would validate the wrong values.
        map.put("vcode", params[0]);
        map.put("phone", params[1]);
        String result = OkHttpUtil.get(Constant.SMS_VALIDATE_CODE_URL, map);
        return Preconditions.isNullOrEmpty(result) ? null : JsonUtils.parseObject(result, BaseResponseInfo.class);
    }

    @Override
    protected void onPostExecute(BaseResponseInfo baseResponseInfo) {
        // The listener itself decides pass or fail by inspecting the response; this task does no
        // checking.
        taskListener.doTaskComplete(baseResponseInfo);
        super.onPostExecute(baseResponseInfo);
    }
}
