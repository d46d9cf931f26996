/*
 * Loads the banners of one shop. The first execute argument is sent as shopId together with a
 * fixed status value, and the parsed FeatureBanner goes to the callback. An empty response becomes
 * null.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.FeatureBanner;

import java.util.HashMap;

public class GetFeatureBannerTask extends RxTask<String, Integer, FeatureBanner> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFeatureBannerTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected FeatureBanner doInBackground(String... params) {
        // The single argument is used as a shop id, even though getParam calls it loadIndex.
        String json = OkHttpUtil.get("https://api.shop.example/shp/shop-banners/shop",getParam(params[0]));
        FeatureBanner chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, FeatureBanner.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(FeatureBanner s) {
        // The callback receives null when the body was empty, so it must check before use.
        taskListener.doTaskComplete(s);
        super.onPostExecute(s);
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
     * status is always the string "1", and callers cannot change it. Only shopId varies between
     * calls.
     */
    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("shopId", loadIndex);
        params.put("status", "1");
        return params;
    }
}
