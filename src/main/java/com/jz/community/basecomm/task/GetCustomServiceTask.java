/*
 * Fetches user records with a GET whose only parameter is a fixed filter string, and parses the
 * reply into BaseCustomServiceInfo. The requests argument is never read, so execute may be called
 * with no strings. An empty or null reply becomes null. onPostExecute gives the result to the
 * listener before calling the base hook.
 */
package com.jz.community.basecomm.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.customServiceInfo.BaseCustomServiceInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetCustomServiceTask extends RxTask<String, Integer, BaseCustomServiceInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCustomServiceTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseCustomServiceInfo doInBackground(String... requests) {
        String url = "https://api.shop.example/uuc/users";
        // getParam takes no input, so every run of this task sends an identical query.
        String result = OkHttpUtil.get(url, getParam());
        BaseCustomServiceInfo customServiceInfo;
        if (!Preconditions.isNullOrEmpty(result)) {
            customServiceInfo = JsonUtils.parseObject(result, BaseCustomServiceInfo.class);
        } else {
            // The listener receives null here and must handle that case.
            customServiceInfo = null;
        }
        return customServiceInfo;
    }

    @Override
    protected void onPostExecute(BaseCustomServiceInfo params) {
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
     * @return
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        // The filter is a fixed literal; changing which records are returned means editing this
        // string.
        params.put("filter", "roleId::79717352530444290");
        return params;
    }

}
