/*
 * Loads a page of notes from the note list endpoint and parses the reply into a DiscoveryBean.
 * Only the page comes from the caller, as the first argument. getParam adds a fixed size of nine
 * and fixed type and auditStatus values of 1. The listener receives the result in onPostExecute,
 * or null when the reply is empty.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetNotesListTask extends RxTask<String, Integer, DiscoveryBean> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNotesListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected DiscoveryBean doInBackground(String... params) {
        // Extra arguments are ignored; an empty argument list throws before any request.
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/note", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, DiscoveryBean.class);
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

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        // Changing these constants changes every caller's query, since none of them can be set per
        // call.
        param.put("size", "9");
        param.put("type", "1");
        param.put("auditStatus", "1");
        return param;
    }
}
