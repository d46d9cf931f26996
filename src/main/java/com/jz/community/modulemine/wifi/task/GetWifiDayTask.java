/*
 * Looks up WiFi day data for one key with a GET, showing a progress dialog while the request runs.
 * The dialog appears in onPreExecute and is dismissed on both completion and cancellation, and the
 * parsed WifiDayInfo goes to the listener.
 */
package com.jz.community.modulemine.wifi.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.wifi.bean.WifiDayInfo;

public class GetWifiDayTask extends RxTask<String,Integer, WifiDayInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetWifiDayTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }


    @Override
    protected WifiDayInfo doInBackground(String... _url) {
        // The first parameter is appended to the path unencoded, so it must already be URL-safe;
        // e.g. execute("abc") requests .../sqr/search/abc.
        String url = "https://api.community-app.example/sqr-wifi-stag/sqr/search/"+_url[0];
        WifiDayInfo result = null;
        String r = OkHttpUtil.get(url);
        if (!Preconditions.isNullOrEmpty(r)) {
            result = JsonUtils.parseObject(r,WifiDayInfo.class);
        }
        return result;
    }


    @Override
    protected void onPostExecute(WifiDayInfo result) {
        // The progress dialog is dismissed only after the listener returns.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Dismissing here as well keeps the dialog from staying up when the task is cancelled
        // before it finishes.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
