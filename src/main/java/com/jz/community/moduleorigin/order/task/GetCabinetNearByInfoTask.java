/*
 * Fetches one page of nearby network entries with a GET request in the background, then passes the
 * parsed OriginCabinetNearByInfo to the caller's listener. The query combines the caller's page
 * and keyword arguments with fixed paging and area values and the current longitude and latitude
 * stored for the activity. The listener receives null whenever the response text is null or empty.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.order.info.OriginCabinetNearByInfo;

import java.util.HashMap;

public class GetCabinetNearByInfoTask extends RxTask<String, Integer, OriginCabinetNearByInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCabinetNearByInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected OriginCabinetNearByInfo doInBackground(String... voids) {

        // The caller must pass at least two strings, the page first and the keyword second, or the
        // array index throws.
        String result = OkHttpUtil.get("https://api.shop.example/kps/business/networks/", getParam(voids[0], voids[1]));
        // A null or empty body is not parsed and yields null, so the listener must handle a null
        // result.
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, OriginCabinetNearByInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginCabinetNearByInfo result) {
        // The listener runs before the superclass's own completion handling.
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
     * Only page and keyword vary per call; for example, page "2" with keyword "park" still
     * requests 10 entries with the same cityId and distance.
     */
    private HashMap<String, Object> getParam(String p, String keyWord) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", p);
        paramMap.put("size", 10);
        paramMap.put("cityId", "610100");
        paramMap.put("longitude", BaseSpUtils.getInstance().getCurrentLon(activity));
        paramMap.put("latitude", BaseSpUtils.getInstance().getCurrentLat(activity));
        paramMap.put("distance", "300000");
        paramMap.put("keyword", keyWord);
        return paramMap;
    }
}
