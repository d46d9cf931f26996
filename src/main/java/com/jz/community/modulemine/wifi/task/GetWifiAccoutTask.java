/*
 * Posts a phone number, two timestamps, the client MAC and a signature to the WiFi account
 * endpoint, then passes the parsed WifiStateInfo to the listener. execute must receive exactly
 * these five strings in the order getParam reads them.
 */
package com.jz.community.modulemine.wifi.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.modulemine.wifi.bean.WifiStateInfo;

import java.util.HashMap;

public class GetWifiAccoutTask extends RxTask<String,Integer, WifiStateInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetWifiAccoutTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }


    @Override
    protected WifiStateInfo doInBackground(String... _url) {
        String url = "http://wifi-account.example/api/app_account_states";
        WifiStateInfo result = null;
        // Reads five parameters in order phone, timestamp, client_mac, timestamp_expire, sign;
        // fewer than five throws ArrayIndexOutOfBoundsException on the background thread.
        String r = OkHttpUtil.post(url, getParam(_url[0], _url[1], _url[2], _url[3],_url[4]));
        // A null or empty body yields a null result.
        if (!Preconditions.isNullOrEmpty(r)) {
            result = JsonUtils.parseObject(r,WifiStateInfo.class);
        }
        return result;
    }


    @Override
    protected void onPostExecute(WifiStateInfo result) {
        // Called with null whenever the server returned nothing, so listeners must handle null.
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
     * Values are put exactly as given with no checks; the keys must match the server's field
     * names.
     */
    private HashMap<String,Object> getParam(String phone,String timestamp,String client_mac,String timestamp_expire,String sign){
        HashMap<String,Object> param = new HashMap<>();
        param.put("phone", phone);
        param.put("timestamp", timestamp);
        param.put("client_mac", client_mac);
        param.put("timestamp_expire", timestamp_expire);
        param.put("sign", sign);
        return param;
    }
}
