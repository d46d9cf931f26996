/*
 * Loads one page of notes near a point and parses the reply into a DiscoveryBean. Arguments are
 * taken in the order page, latitude, longitude. getParam maps them to page, lat and lon and adds a
 * fixed page size of ten. onPostExecute passes the result, or null when the reply is empty, to the
 * listener.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.discovery.DiscoveryBean;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetNearbyNotesListTask extends RxTask<String, Integer, DiscoveryBean> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetNearbyNotesListTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected DiscoveryBean doInBackground(String... params) {
        // Swapping the second and third arguments would send the latitude as the longitude; fewer
        // than three arguments throws before the request.
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/note/nearby", getParam(params[0], params[1], params[2]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, DiscoveryBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(DiscoveryBean result) {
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

    private HashMap<String, Object> getParam(String page, String lat, String lon) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", "10");
        // The coordinates are passed through as the caller's strings, without parsing.
        param.put("lat", lat);
        param.put("lon", lon);
        return param;
    }
}
