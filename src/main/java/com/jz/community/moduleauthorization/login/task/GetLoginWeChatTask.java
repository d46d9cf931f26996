/*
 * Exchanges a code, passed as the first argument, for login credentials with a GET to the
 * thirdPartyLogin endpoint. The parsed LoginInfo, or null on an empty reply, goes to the listener.
 * No progress dialog is shown, and only the code and a login type are sent.
 */
package com.jz.community.moduleauthorization.login.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.LoginInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

/**
 * desc:	 微信登陆拉取登陆凭证
 **/
public class GetLoginWeChatTask extends RxTask<String, Integer, LoginInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetLoginWeChatTask(Activity activity, ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = iTaskCallbackListener;
    }


    @Override
    protected LoginInfo doInBackground(String... params) {
        String url = "https://api.community.example/lgn/thirdPartyLogin";
        // Unlike the other login tasks this uses OkHttpUtil.get, and it sends no device ID or
        // name.
        String result = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, LoginInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(LoginInfo result) {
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

    private HashMap<String, Object> getParam(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The key here is logintype, without the underscore the other login tasks use; its value
        // is likewise "1".
        map.put("logintype", "1");
        return map;
    }
}
