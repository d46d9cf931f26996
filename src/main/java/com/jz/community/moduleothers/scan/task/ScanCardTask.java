/*
 * Loads the user's cards filtered by a status string and returns them as a ScanCardInfo to a
 * listener, with a progress dialog over the request. The dialog opens in onPreExecute and is
 * dismissed both on completion and on cancellation, so neither path leaves it showing.
 * doInBackground performs the GET and parses the body, leaving the result null when the response
 * is null or empty.
 */
package com.jz.community.moduleothers.scan.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleothers.scan.bean.ScanCardInfo;

import java.util.HashMap;

public class ScanCardTask extends RxTask<String, Integer, ScanCardInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public ScanCardTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected ScanCardInfo doInBackground(String... params) {
        String url = "https://api.community.example/wlt/my-card";
        String postResult = OkHttpUtil.get(url, getParam(params[0]));
        ScanCardInfo info = null;
        if (!Preconditions.isNullOrEmpty(postResult)) {
            info = JsonUtils.parseObject(postResult, ScanCardInfo.class);
        }
        return info;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(ScanCardInfo scancardinfo) {
        // The listener gets the result, possibly null, before the dialog is dismissed, so its work
        // runs while the dialog is still up.
        taskListener.doTaskComplete(scancardinfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(scancardinfo);
    }

    @Override
    protected void onCancelled() {
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    /**
     * Status is passed through as the raw string, with no numeric conversion, as the only query
     * parameter.
     */
    private HashMap<String, Object> getParam(String status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", status);
        return params;
    }
}
