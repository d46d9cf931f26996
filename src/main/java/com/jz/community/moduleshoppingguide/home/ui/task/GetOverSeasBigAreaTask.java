/*
 * Fetches the overseas brand area and hands it to a callback listener. doInBackground always
 * requests the same fixed page and size, performs a GET and parses the body into an
 * OverSeasBigArea. onPostExecute forwards that result, possibly null, to the listener.
 */
package com.jz.community.moduleshoppingguide.home.ui.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshoppingguide.home.ui.bean.OverSeasBigArea;

import java.util.HashMap;

public class GetOverSeasBigAreaTask extends RxTask<String, Integer, OverSeasBigArea> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetOverSeasBigAreaTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected OverSeasBigArea doInBackground(String... params) {
        // Any params passed to the task are ignored, because the query comes entirely from
        // getParam.
        OverSeasBigArea bean = null;
        String getBanner = OkHttpUtil.get("https://api.mall.example/hat/main-brands/app", getParam());
        // A null or empty response leaves the result null.
        if (!Preconditions.isNullOrEmpty(getBanner)) {
            bean = JsonUtils.parseObject(getBanner, OverSeasBigArea.class);
        }
        return bean;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(OverSeasBigArea overSeasBigArea) {
        taskListener.doTaskComplete(overSeasBigArea);
        super.onPostExecute(overSeasBigArea);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Always the zero-based first page with at most six entries, so only the first six brands
        // the server returns can appear.
        hashMap.put("page", "0");
        hashMap.put("size", "6");
        return hashMap;
    }
}
