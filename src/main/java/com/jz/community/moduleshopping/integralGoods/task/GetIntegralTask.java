/*
 * Reads the user's points balance. doInBackground sends a GET with paging values and a filter on
 * the current user id, then parses the reply into IntegralBalance for the listener. Unlike most
 * tasks in this package it shows no progress dialog, and onPreExecute and onCancelled only defer
 * to the base class.
 */
package com.jz.community.moduleshopping.integralGoods.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetIntegralTask extends RxTask<String,Integer,IntegralBalance> {

    private ITaskCallbackListener taskListener;
    /**
     * Used here only to look up the user id when the parameters are built.
     */
    private Activity activity;
    public GetIntegralTask(Activity activity , ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralBalance doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.shop.example/inl/user-integrals/token",getParam(strings[0]));
        return Preconditions.isNullOrEmpty(result)? null : JsonUtils.parseObject(result,IntegralBalance.class);
    }

    @Override
    protected void onPostExecute(IntegralBalance integralBean) {
        taskListener.doTaskComplete(integralBean);
        super.onPostExecute(integralBean);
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
        // The user id is read through BaseSpUtils at the moment the request is built; an id of 42
        // produces the filter "uid::42".
        param.put("filter","uid::"+ BaseSpUtils.getInstance().getUserId(activity));
        return param;
    }
}
