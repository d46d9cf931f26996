/*
 * Loads a page of user-goods records from the orders service and parses it with fastjson's JSON
 * class into a RelationOrder. The caller gives the page and then the size, which getParam sends as
 * is. The parsed result, or null for an empty reply, reaches the listener in onPostExecute before
 * the base class completes.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.RelationOrder;

import java.util.HashMap;

public class GetRelationOrderTask extends RxTask<String, Integer, RelationOrder> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetRelationOrderTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected RelationOrder doInBackground(String... params) {
        String resultJson = OkHttpUtil.get("https://api.app.example/ods/orders/user-goods", getParam(params[0], params[1]));
        // Null and empty replies are treated alike and produce null rather than an empty
        // RelationOrder.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JSON.parseObject(resultJson, RelationOrder.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(RelationOrder result) {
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
        // Both values stay strings; the map holds them as Objects for the query.
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        return param;
    }
}
