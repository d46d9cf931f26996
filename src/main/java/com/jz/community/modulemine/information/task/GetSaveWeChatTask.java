/*
 * Sends one auth value to the completedInfo4App endpoint as a GET query and returns the reply
 * parsed as BaseResponseInfo. The value comes from the first execute argument and passes through
 * getParam under the authData key. The parsed response, or null when the reply is empty, reaches
 * the listener in onPostExecute.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetSaveWeChatTask extends RxTask<String, Integer, BaseResponseInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetSaveWeChatTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        String result = OkHttpUtil.get("https://service.example/lgn/completedInfo4App" ,getParam(params[0]));
        BaseResponseInfo Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result, BaseResponseInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo Result) {
        // The listener is called even when Result is null, so it must cope with a missing
        // response.
        taskListener.doTaskComplete(Result);
        super.onPostExecute(Result);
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
     * Whatever string is passed is stored under authData; e.g. "x" gives the query map {authData:
     * "x"}.
     */
    private HashMap<String, Object> getParam(String mNickName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("authData", mNickName);
        return params;
    }
}
