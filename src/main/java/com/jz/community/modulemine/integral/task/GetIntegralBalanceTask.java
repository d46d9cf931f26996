/*
 * Fetches the current user's integral balance with a parameterless GET to a fixed URL and parses
 * it with fastjson into an IntegralBalance. The result is passed to the listener. Like the card
 * balance task, it ignores execute arguments and shows no dialog.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseIntegral.IntegralBalance;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;

/**
 * 获取积分余额任务
 *
 */

public class GetIntegralBalanceTask extends RxTask<String,Integer,IntegralBalance> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralBalanceTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected IntegralBalance doInBackground(String... params) {
        String url = "https://api.community.example/inl/user-integrals/token";
        String result = OkHttpUtil.get(url);
        IntegralBalance info = null;
        // A null or empty body leaves info null, and that null is what the listener gets for a
        // failed or empty fetch.
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result,IntegralBalance.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(IntegralBalance info) {
        // The listener runs before the base class's onPostExecute.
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
}
