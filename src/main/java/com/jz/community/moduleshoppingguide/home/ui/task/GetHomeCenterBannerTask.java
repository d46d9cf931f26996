/*
 * Fetches the home page centre banner for one city code and hands it to a callback listener.
 * doInBackground builds a query with a fixed platform id and the given city, performs a GET and
 * parses the body into a HomeCenterBanner. onPostExecute forwards that result, possibly null, to
 * the listener.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.HomeCenterBanner;

import java.util.HashMap;

public class GetHomeCenterBannerTask extends RxTask<String, Integer, HomeCenterBanner> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetHomeCenterBannerTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected HomeCenterBanner doInBackground(String... params) {
        HomeCenterBanner bean = null;
        // params[0] supplies the city code; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        String getBanner = OkHttpUtil.get("https://api.mall.example/chn/chunnel-banner-center", getParam(params[0]));
        // A null or empty body skips parsing, so the listener receives null.
        if (!Preconditions.isNullOrEmpty(getBanner)) {
            bean = JsonUtils.parseObject(getBanner, HomeCenterBanner.class);
        }
        return bean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(HomeCenterBanner overSeasBanner) {
        taskListener.doTaskComplete(overSeasBanner);
        super.onPostExecute(overSeasBanner);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String cityCode) {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The platform id is constant and only cityCode depends on the caller's argument.
        hashMap.put("platformId", "101");
        hashMap.put("cityCode", cityCode);
        return hashMap;
    }
}
