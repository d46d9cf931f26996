/*
 * Fetches the current cart contents over HTTP on a background thread and returns them to a
 * callback. doInBackground ignores its arguments, sends a GET with a single fixed platformId
 * parameter and parses the JSON body into NewCartListInfo. onPostExecute passes the result,
 * possibly null, to the listener given in the constructor.
 */
package com.jz.community.moduleshoppingguide.nearshop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.nearshop.bean.NewCartListInfo;

import java.util.HashMap;

/**
 * 获取购物车内商品列表
 */
public class GetShopCartListTask extends RxTask<String, Integer, NewCartListInfo> {
    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetShopCartListTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected NewCartListInfo doInBackground(String... params) {
        String httpResult = OkHttpUtil.get("https://api.shopguide.example/cat/carts", getParam());
        NewCartListInfo cartListInfo = null;
        // A null or empty response skips parsing and yields a null result.
        if (!Preconditions.isNullOrEmpty(httpResult)) {
            cartListInfo = JsonUtils.parseObject(httpResult, NewCartListInfo.class);
        }
        return cartListInfo;
    }

    @Override
    protected void onPostExecute(NewCartListInfo result) {
        // The listener is called before the superclass hook and must cope with a null result.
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

    /**
     * 获取参数
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> params = new HashMap<>();
        // The value is fixed and sent as a string, so every call sends the same platformId
        // whatever arguments the task was executed with.
        params.put("platformId", "101");
        return params;
    }
}
