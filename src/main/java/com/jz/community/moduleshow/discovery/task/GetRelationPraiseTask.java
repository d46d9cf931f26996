/*
 * Runs a background GET that asks the server for a count-limited list of praise entries. It parses
 * the JSON array reply into RelationPraiseBean objects and passes the list to the caller's
 * ITaskCallbackListener on completion. The caller supplies the count as the first execute
 * argument. doInBackground builds the query through getParam, and onPostExecute delivers whatever
 * doInBackground returned, including null.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.RelationPraiseBean;

import java.util.HashMap;
import java.util.List;

public class GetRelationPraiseTask extends RxTask<String, Integer, List<RelationPraiseBean>> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetRelationPraiseTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<RelationPraiseBean> doInBackground(String... params) {
        String url = "https://api.appbackend.example/pls/find/good-comment";
        // params[0] must be present; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String s = OkHttpUtil.get(url, getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(s))
            return JSON.parseArray(s, RelationPraiseBean.class);

        // A null or empty response yields null rather than an empty list, so the listener must
        // handle a null result.
        return null;
    }

    @Override
    protected void onPostExecute(List<RelationPraiseBean> bean) {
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

    private HashMap<String, Object> getParam(String count) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("count", count);
        return param;
    }
}
