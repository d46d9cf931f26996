/*
 * Reads the hat agreements with a GET carrying no parameters and parses the reply as
 * BaseResponseInfo. The parsed object, or null when the response is empty, is handed to the
 * listener when the task completes. AddHatAgreeTask posts to the same endpoint, while this task
 * only reads from it.
 */
package com.jz.community.moduleshopping.confirmOrder.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

public class GetHatAgreeTask extends RxTask<String, Integer, BaseResponseInfo>{

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHatAgreeTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.community.example/hat/agreements");
        // Parsing is skipped for an empty or null response, and null is returned in that case.
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, BaseResponseInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(BaseResponseInfo bean) {
        // The listener always gets called, even when the bean is null.
        taskListener.doTaskComplete(bean);
        super.onPostExecute(bean);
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
