/*
 * Loads a page of goods from the goods discover-best endpoint and parses it with fastjson's JSON
 * class into a BaseGoodsInfo. The arguments are the page and then the page size, which getParam
 * passes unchanged. onPostExecute forwards the result to the listener and then calls the base
 * class; onPreExecute and onCancelled only defer to it.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.bean.baseGoods.BaseGoodsInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetRelationHotSaleTask extends RxTask<String, Integer, BaseGoodsInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetRelationHotSaleTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        // Fewer than two arguments throws before the request is sent.
        String resultJson = OkHttpUtil.get("https://api.app.example/gds/goods-discover-best", getParam(params[0], params[1]));
        // Only a non-empty reply is parsed; otherwise the listener gets null and must tell that
        // apart from an empty goods list.
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JSON.parseObject(resultJson, BaseGoodsInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo result) {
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
        param.put("size", size);
        return param;
    }
}
