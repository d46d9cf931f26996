/*
 * Posts a mobile number to the WiFi day update endpoint and returns the parsed WifiDayInfo to the
 * listener. Unlike GetWifiDayTask, it shows no progress dialog while the request runs.
 */
package com.jz.community.modulemine.wifi.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.wifi.bean.WifiDayInfo;

import java.util.HashMap;

public class UpdateWifiDayTask extends RxTask<String,Integer, WifiDayInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public UpdateWifiDayTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }


    @Override
    protected WifiDayInfo doInBackground(String... _url) {
        String url = "https://api.community-app.example/sqr-wifi-stag/sqr/updateMinus";
        WifiDayInfo result = null;
        // Only the first execute parameter is used, sent under the key mobile; calling execute
        // with none throws ArrayIndexOutOfBoundsException.
        String r = OkHttpUtil.post(url, getParam(_url[0]),true);
        // A null or empty body leaves result null.
        if (!Preconditions.isNullOrEmpty(r)) {
            result = JsonUtils.parseObject(r,WifiDayInfo.class);
        }
        return result;
    }


    @Override
    protected void onPostExecute(WifiDayInfo result) {
        // Called with null whenever the server sent no body, so listeners must check for it.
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

    private HashMap<String,Object> getParam(String mobile){
        HashMap<String,Object> param = new HashMap<>();
        param.put("mobile", mobile);
        return param;
    }
}
