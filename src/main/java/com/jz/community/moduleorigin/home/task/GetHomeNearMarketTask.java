/*
 * Finds supermarkets near the user. getParam combines the saved longitude and latitude, read
 * through BaseSpUtils with the held activity, with a distance given as the first task argument.
 * The GET response is parsed into NearMarket and handed to the listener, or null is handed over
 * for an empty body.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.bean.NearMarket;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class GetHomeNearMarketTask extends RxTask<String, Integer, NearMarket> {
    /**
     * The activity is kept as the context getParam needs to read the saved location.
     */
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeNearMarketTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected NearMarket doInBackground(String... params) {
        // Despite its name, url holds the response body, not an address.
        String url;
        // With no task arguments, params[0] throws ArrayIndexOutOfBoundsException before the
        // location is read.
        url = OkHttpUtil.get("https://api.shop.example/kps/home/supermarketNearView", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(url)) {
            return JsonUtils.parseObject(url, NearMarket.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(NearMarket nearMarket) {
        // The listener is called with the markets or null before the base class completes.
        taskListener.doTaskComplete(nearMarket);
        super.onPostExecute(nearMarket);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String distance) {
        Location location = BaseSpUtils.getInstance().readLocation(activity);
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", location.getLongitude());
        params.put("latitude", location.getLatitude());
        // The distance string is passed through unchanged. For example, "3000" is sent as distance
        // "3000" next to the saved coordinates.
        params.put("distance", distance);
        return params;
    }
}
