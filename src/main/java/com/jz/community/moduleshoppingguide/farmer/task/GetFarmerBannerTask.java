/*
 * Loads one page of banners. The first execute argument becomes the page value in the query map,
 * and the JSON response is parsed into a BannerBean and handed to the callback. An empty body
 * gives null rather than an empty bean.
 */
package com.jz.community.moduleshoppingguide.farmer.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.farmer.bean.BannerBean;

import java.util.HashMap;

public class GetFarmerBannerTask extends RxTask<String, Integer, BannerBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetFarmerBannerTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BannerBean doInBackground(String... params) {
        // Only params[0] is read: extra arguments are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://api.shop.example/chn/helpFarmers-banner-open",getParam(params[0]));
        BannerBean chapter = Preconditions.isNullOrEmpty(json) ? null : JsonUtils.parseObject(json, BannerBean.class);
        return chapter;
    }

    @Override
    protected void onPostExecute(BannerBean s) {
        // The callback gets the parsed bean or null, and it runs before the superclass hook.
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
     * Builds the paging map: page is the caller's string as given and size is the fixed string
     * "10", so page "2" gives {page: "2", size: "10"}.
     */
    private HashMap<String, Object> getParam(String loadIndex) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("page", loadIndex);
        params.put("size", "10");
        return params;
    }
}
