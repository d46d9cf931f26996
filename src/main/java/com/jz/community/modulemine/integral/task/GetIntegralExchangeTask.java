/*
 * Fetches one page of the signed-in user's integral records. Execute's first argument becomes the
 * page, getParam adds a fixed size of 10 and a filter built from the stored user id, and the
 * parsed MyIntegralInfo goes to the listener. It requests the same URL with the same parameters as
 * GetIntegralMallTask but shows no progress dialog.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.integral.bean.MyIntegralInfo;

import java.util.HashMap;

public class GetIntegralExchangeTask extends RxTask<String,Integer,MyIntegralInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralExchangeTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected MyIntegralInfo doInBackground(String... params) {
        String url = "https://api.community.example/inl/user-integrals/page";
        // Only params[0] is read, so execute must be given at least one argument.
        String result = OkHttpUtil.get(url,getParam(params[0]));
        MyIntegralInfo info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result,MyIntegralInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(MyIntegralInfo info) {
        taskListener.doTaskComplete(info);
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String page){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",10);
        // The user id is read from BaseSpUtils at request time through the activity, so a user id
        // of 42 yields the filter "isuid::42".
        param.put("filter","isuid::"+ BaseSpUtils.getInstance().getUserId(activity));
        return param;
    }

}
