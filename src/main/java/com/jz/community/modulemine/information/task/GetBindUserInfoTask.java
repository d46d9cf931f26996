/*
 * Fetches auth binding info. doInBackground sends a GET to user-auths with the fixed query from
 * getParam, parses the reply into BindUserInfo and returns it. onPostExecute forwards that result,
 * or null on an empty reply, to the listener. Execute arguments are accepted but none are read, so
 * the task can be started with no arguments.
 */
package com.jz.community.modulemine.information.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BindUserInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

import okhttp3.Response;

public class GetBindUserInfoTask extends RxTask<String, Integer,BindUserInfo>{

    private Activity activity;
    private ITaskCallbackListener taskListener;
    private Response mResponse;

    public GetBindUserInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BindUserInfo doInBackground(String... params) {
        // Unlike the other tasks here, params is never indexed, so an empty argument list is fine.
        String result = OkHttpUtil.get("https://service.example/uuc/user-auths",getParam());
        BindUserInfo Bean = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            Bean = JsonUtils.parseObject(result,BindUserInfo.class);
        }
        return Bean;
    }

    @Override
    protected void onPostExecute(BindUserInfo Result) {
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

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        // The only query parameter is filter with a constant value; no user id is added here.
        params.put("filter","isuid::2");
        return params;
    }
}
