/*
 * Asks the note count endpoint for a RefrshCount, filtered by a type, a date and the user's saved
 * location. getParam builds the query from the first argument plus values read from BaseSpUtils.
 * getCurrentTime supplies the date when no refresh time has been stored. Only the listener
 * callback runs after the request; no dialog is shown.
 */
package com.jz.community.moduleshow.discovery.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.Location;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshow.discovery.bean.RefrshCount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class GetDataNumberTask extends RxTask<String, Integer, RefrshCount> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetDataNumberTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected RefrshCount doInBackground(String... params) {
        String resultJson = OkHttpUtil.get("https://api.app.example/dis/note/count", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, RefrshCount.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(RefrshCount result) {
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

    private HashMap<String, Object> getParam(String type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        // Both values are read fresh on each call, so the query reflects whatever is stored at the
        // time the task runs.
        String refreshTime = BaseSpUtils.getInstance().readRefreshTime(activity);
        Location location = BaseSpUtils.getInstance().readLocation(activity);

        // A null or empty stored refresh time falls back to the present moment, so the query never
        // sends an empty date.
        if (Preconditions.isNullOrEmpty(refreshTime)) {
            param.put("date", getCurrentTime());
        } else {
            param.put("date", refreshTime);
        }

        // The coordinates come from the saved location, not from the task arguments.
        param.put("lon", location.getLongitude());
        param.put("lat", location.getLatitude());
        return param;
    }

    private String getCurrentTime() {
        // Formats the date as year-month-day, then 24-hour time to the second, in the device's
        // default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentTime = sdf.format(new Date(System.currentTimeMillis()));
        return currentTime;
    }
}
