/*
 * Fetches the push category type in the background with one fixed query parameter and parses the
 * JSON body into PushCategoriesTypeInfo. It then hands the result to the callback on completion.
 * The callback receives null when the response is null or empty, so listeners must check for it.
 */
package com.jz.community.moduleshoppingguide.pushhome.net;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.pushhome.info.PushCategoriesTypeInfo;

import java.util.HashMap;

public class GetPushCategoriesTypeTask extends RxTask<String, Integer, PushCategoriesTypeInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    public GetPushCategoriesTypeTask(Activity activity,ITaskCallbackListener taskListener) {
        super(activity);
        this.activity=activity;
        this.taskListener=taskListener;
    }

    @Override
    protected PushCategoriesTypeInfo doInBackground(String... strings) {
        // The map from getParam is the only query input; any strings passed to execute are not
        // read.
        String result = OkHttpUtil.get("https://api.shop.example/chn/chunnel-categories-type", getParam());
        if (!Preconditions.isNullOrEmpty(result)) {
            return JSON.parseObject(result, PushCategoriesTypeInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(PushCategoriesTypeInfo pushCategoriesTypeInfo) {
        // The listener runs before the base class finishes its own post-execute work, on whatever
        // data doInBackground returned, including null.
        taskListener.doTaskComplete(pushCategoriesTypeInfo);
        super.onPostExecute(pushCategoriesTypeInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("hasProperty", "803");
        return map;
    }
}
