/*
 * Fetches the integral exchange section titles with a parameterless GET and parses them into an
 * IntegralExchangeTitle, which is passed to the listener. A progress dialog covers the request
 * from onPreExecute until the task completes or is cancelled. Execute arguments are not read.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.integral.bean.IntegralExchangeTitle;

/**
 * 获取积分兑换标题任务
 *
 */

public class GetIntegralExchangeTitleTask extends RxTask<String,Integer, IntegralExchangeTitle> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralExchangeTitleTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralExchangeTitle doInBackground(String... params) {
        String url = "https://api.community.example/inl/integral-sections";
        String result = OkHttpUtil.get(url);
        IntegralExchangeTitle info = null;
        // With a null or empty body, parsing is skipped and the listener gets null.
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result, IntegralExchangeTitle.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute( IntegralExchangeTitle info) {
        // The listener is notified first, and the dialog is closed afterwards.
        taskListener.doTaskComplete(info);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        // Showing the dialog here pairs with the dismiss in onPostExecute or onCancelled.
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // On this path the listener is not called; only the dialog is closed.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
