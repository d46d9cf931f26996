/*
 * Fetches one page of recommended goods on a background task and delivers the parsed BaseGoodsInfo
 * to the callback listener. The execute arguments are page, then size, and getParam adds two fixed
 * query values. onPostExecute forwards the result, which is null when the server returns nothing.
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

public class GetRelationRecommendTask extends RxTask<String, Integer, BaseGoodsInfo> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetRelationRecommendTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseGoodsInfo doInBackground(String... params) {
        String url = "https://api.appbackend.example/chn/chunnel-recommend";
        // Both params[0] (page) and params[1] (size) are required; fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        String s = OkHttpUtil.get(url, getParam(params[0], params[1]));
        if (!Preconditions.isNullOrEmpty(s))
            return JSON.parseObject(s, BaseGoodsInfo.class);

        // A null or empty reply means the listener receives null.
        return null;
    }

    @Override
    protected void onPostExecute(BaseGoodsInfo bean) {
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

    /**
     * Sends page and size exactly as passed, as strings, alongside fixed platformId and type
     * values; e.g. execute("0", "10") yields {page=0, size=10, platformId=101, type=1}.
     */
    private HashMap<String, Object> getParam(String page, String size) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("platformId", "101");
        param.put("type", "1");
        return param;
    }
}
