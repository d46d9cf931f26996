/*
 * Fetches the logged-in user's card information with a parameterless GET and parses it into
 * CardInfo. The result, or null when the response is empty, goes to the listener once the task
 * completes. Any arguments passed to execute are ignored.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import cn.talrator.communityPeople.pay.bean.CardInfo;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

public class GetCardBalanceTask extends RxTask<String, Integer, CardInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetCardBalanceTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected CardInfo doInBackground(String... strings) {
        // 获取当前登录人卡信息
        String result = OkHttpUtil.get("https://api.community.example/wlt/card");
        // An empty or null response string skips parsing, so the listener receives null rather
        // than an empty CardInfo.
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, CardInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(CardInfo userInfo) {
        // The listener runs before the superclass hook and must handle null.
        taskListener.doTaskComplete(userInfo);
        super.onPostExecute(userInfo);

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
