/*
 * Fetches goods categories over HTTP on a background thread and returns them to a callback. The
 * first execute argument becomes the filter query parameter, and the JSON body is parsed into
 * CategoriesBean. onPostExecute hands the result, possibly null, to the listener.
 * NearShopNetApi.showShopCategorys targets the same endpoint with the same filter key.
 */
package com.jz.community.moduleshoppingguide.nearshop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.nearshop.bean.CategoriesBean;

import java.util.HashMap;

public class GetShopCategoriesTask extends RxTask<String, Integer, CategoriesBean> {
    private Activity activity;

    private ITaskCallbackListener taskListener;

    public GetShopCategoriesTask(Activity activity, ITaskCallbackListener taskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskCallbackListener;
    }

    @Override
    protected CategoriesBean doInBackground(String... params) {
        // Only params[0] is used; executing with no arguments throws
        // ArrayIndexOutOfBoundsException before any request is sent.
        String httpResult = OkHttpUtil.get("https://api.shopguide.example/gds/categories", getParam(params[0]));
        CategoriesBean categoriesBean = null;
        // A null or empty body skips parsing and leaves the result null.
        if (!Preconditions.isNullOrEmpty(httpResult)) {
            categoriesBean = JsonUtils.parseObject(httpResult, CategoriesBean.class);
        }
        return categoriesBean;
    }

    @Override
    protected void onPostExecute(CategoriesBean result) {
        // The listener runs before the superclass hook and may receive null.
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
    private HashMap<String, Object> getParam(String filter) {
        HashMap<String, Object> params = new HashMap<>();
        // The filter is sent exactly as given; unlike GetShopGoodsTask, nothing here builds or
        // reformats it.
        params.put("filter", filter);
        return params;
    }
}
