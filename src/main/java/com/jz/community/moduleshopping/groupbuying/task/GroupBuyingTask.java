/*
 * Fetches one page of nearby group-buying data off the main thread and hands it to a callback.
 * doInBackground builds query parameters from four string arguments through getParam, issues a GET
 * request and parses a non-empty reply into a GroupBuyingBean. onPostExecute then passes that
 * bean, or null, to the listener.
 */
package com.jz.community.moduleshopping.groupbuying.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.groupbuying.bean.GroupBuyingBean;

import java.util.HashMap;

public class GroupBuyingTask extends RxTask<String, Integer, GroupBuyingBean> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GroupBuyingTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected GroupBuyingBean doInBackground(String... params) {
        // The caller must pass at least four values in the order page, lat, lon, cityZone; fewer
        // throws an array index error before any request is sent.
        String str = OkHttpUtil.get("https://api.shop.example/dmn/dominos/nearby", getParam(params[0], params[1], params[2], params[3]));
        if (!Preconditions.isNullOrEmpty(str)) {
            return JsonUtils.parseObject(str, GroupBuyingBean.class);
        }

        // A null or empty reply gives null, which the listener receives unchanged.
        return null;
    }

    @Override
    protected void onPostExecute(GroupBuyingBean brand) {
        // The listener is notified before the superclass handling runs.
        taskListener.doTaskComplete(brand);
        super.onPostExecute(brand);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }


    private HashMap<String, Object> getParam(String page, String lat, String lon, String cityZone) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        // Page size is fixed at 10 whatever the caller passes.
        param.put("size", 10);
        param.put("lat", lat);
        param.put("lon", lon);
        param.put("cityZone", cityZone);
        return param;
    }
}
