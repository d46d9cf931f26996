/*
 * Loads a page of notes from the note user path and parses the reply with fastjson's JSON class
 * into a DiscoveryBean. The first argument is the page and the second the page size; getParam
 * sends both unchanged. onPostExecute gives the result, or null for an empty reply, to the
 * listener.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetNoteMineListTask extends RxTask<String, Integer, DiscoveryBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNoteMineListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected DiscoveryBean doInBackground(String... params) {
        // The path ends in a slash and takes no id; the page and size go as query parameters.
        String  resultJson = OkHttpUtil.get("https://api.app.example/dis/note/user/", getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JSON.parseObject(resultJson, DiscoveryBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DiscoveryBean result) {
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String size) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        // Unlike the fixed-size list tasks, this one lets the caller choose the size.
        param.put("size", size);
        return param;
    }
}
