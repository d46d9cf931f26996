/*
 * Fetches one page of collected goods: the page passed as the first task argument is sent with a
 * fixed platformId and a page size of 10 as query parameters, a non-empty response is parsed into
 * CollectGoodsModel, and onPostExecute hands that model, or null, to the listener. No progress
 * dialog is shown.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.shop.model.CollectGoodsModel;

import java.util.HashMap;

/**
 * 获取收藏的商品列表
 */

public class GetCollectGoodsListTask extends RxTask<String, Integer, CollectGoodsModel> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCollectGoodsListTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected CollectGoodsModel doInBackground(String... strings) {
        // Reads only strings[0], so the task must be executed with at least one argument or this
        // throws ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get("https://api.shop.example/fav/favorate-goods/", getParam(strings[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, CollectGoodsModel.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(CollectGoodsModel bean) {
        // The listener receives null when the response was null or empty, so it must check before
        // use.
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

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("platformId", "101");
        param.put("page", page);
        param.put("size", "10");
        return param;
    }
}
