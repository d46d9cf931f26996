/*
 * Fetches the card balance with a parameterless GET to a fixed URL, parses the body into a
 * MoneyInfoBean and hands it to the caller's listener when the task completes. Execute arguments
 * are ignored, and no progress dialog is shown.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.money.bean.MoneyInfoBean;

public class GetCardBalanceTask extends RxTask<String,Integer,MoneyInfoBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCardBalanceTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected MoneyInfoBean doInBackground(String... params) {
        String url = "https://api.community.example/wlt/card";
        String result = OkHttpUtil.get(url);
        MoneyInfoBean info = null;
        // A null or empty response skips parsing, so the listener then receives null and must
        // handle it.
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JsonUtils.parseObject(result,MoneyInfoBean.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(MoneyInfoBean info) {
        // taskListener is called without a null check, so the constructor must be given a non-null
        // listener.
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
