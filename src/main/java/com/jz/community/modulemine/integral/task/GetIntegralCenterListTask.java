/*
 * Loads a page of integral-center goods. The caller passes page, size and filter strings to
 * execute, getParam turns them into GET query parameters with a fixed sort, and the parsed
 * IntegralBean goes to the listener. A progress dialog is shown in onPreExecute and dismissed on
 * both completion and cancellation.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.LoggerUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

/**
 * 获取积分中心商品列表任务
 *
 */
public class GetIntegralCenterListTask extends RxTask<String,Integer,IntegralBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralCenterListTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralBean doInBackground(String... params) {
        String url = "https://api.community.example/inl/integral-goods/condition";
        // Needs at least three execute arguments, in the order page, size, filter. With fewer,
        // ArrayIndexOutOfBoundsException is thrown before any request is made.
        String result = OkHttpUtil.get(url,getParam(params[0],params[1],params[2]));
        IntegralBean info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result,IntegralBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(IntegralBean info) {
        taskListener.doTaskComplete(info);
        // The dialog is dismissed only after the listener has the result, so it stays up while the
        // listener runs.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String page,String size,String filter){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        param.put("size",size);
        param.put("filter",filter);
        // sort is always the string "1", whatever the caller passes. Page and size go through as
        // the strings given, so execute("1","20",f) sends page=1 and size=20.
        param.put("sort","1");
        LoggerUtils.fLog().i("type===================="+filter);
        return param;
    }

}
