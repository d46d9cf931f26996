/*
 * Sends a logout GET to the WiFi gateway in the background and passes the parsed WifiStateInfo to
 * the listener, or null on an empty reply.
 */
package com.jz.community.modulemine.wifi.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.wifi.bean.WifiStateInfo;

public class GetWifiLogoutTask extends RxTask<String,Integer, WifiStateInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetWifiLogoutTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }


    @Override
    protected WifiStateInfo doInBackground(String... _url) {
        // The address is fixed, so any parameters passed to execute are ignored.
        String url = "http://wifi-gateway.example/logout";
        WifiStateInfo result = null;
        String r = OkHttpUtil.get(url);
        // An empty or null body leaves result null.
        if (!Preconditions.isNullOrEmpty(r)) {
            result = JsonUtils.parseObject(r,WifiStateInfo.class);
        }
        return result;
    }


    @Override
    protected void onPostExecute(WifiStateInfo result) {
        // Receives null when the gateway gave no body, so listeners must handle null.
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
}
