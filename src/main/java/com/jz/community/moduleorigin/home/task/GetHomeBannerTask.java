/*
 * Fetches home banners for the user's city. getParam reads the saved Location through BaseSpUtils,
 * using the held activity, and sends its area code as the CityNum parameter. The parsed
 * OriginHomeBanner, or null for an empty body, goes to the listener. Task arguments are ignored.
 */
package com.jz.community.moduleorigin.home.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleorigin.home.bean.OriginHomeBanner;

import java.util.HashMap;

public class GetHomeBannerTask extends RxTask<String, Integer, OriginHomeBanner> {

    /**
     * The activity is kept because getParam needs it to read the saved location.
     */
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetHomeBannerTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected OriginHomeBanner doInBackground(String... params) {
        // getParam is called inside doInBackground, so the saved location is read each time the
        // task runs, not when it is constructed.
        String response = OkHttpUtil.get("https://api.shop.example/kps/banners/CityNum", getParam());
        if (!Preconditions.isNullOrEmpty(response)) {
            return JsonUtils.parseObject(response, OriginHomeBanner.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(OriginHomeBanner s) {
        // The listener is called with the banners, or with null, before the base class handles
        // completion.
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

    private HashMap<String, Object> getParam() {
        Location location = BaseSpUtils.getInstance().readLocation(activity);
        HashMap<String, Object> params = new HashMap<>();
        // Only the area code is sent. The other Location fields are not used for this request.
        params.put("CityNum", location.getAreaCode());
        return params;
    }
}
