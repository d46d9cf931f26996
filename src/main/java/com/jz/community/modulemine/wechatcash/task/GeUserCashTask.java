/*
 * Submits a withdrawal: posts the single requested amount and parses the reply into
 * ShareUserCashLogInfo, whose status and error fields tell the caller how it went. The progress
 * dialog is shown before the request and dismissed after the listener runs, or on cancel.
 */
package com.jz.community.modulemine.wechatcash.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.wechatcash.info.ShareUserCashLogInfo;

import java.util.HashMap;

public class GeUserCashTask extends RxTask<String,Integer,ShareUserCashLogInfo> {

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GeUserCashTask(Activity actuvity, ITaskCallbackListener taskListener) {
        super(actuvity);
        this.activity = actuvity;
        this.taskListener = taskListener;
    }

    @Override
    protected ShareUserCashLogInfo doInBackground(String... param) {
        String path = "https://api.community.example/shr/user-cash-logs";
        // Only param[0] is read and sent as cashAmount; it stays a string, so any formatting such
        // as decimal places is sent exactly as the caller passed it.
        String result = OkHttpUtil.post(path, getParam(param[0]));

        if(!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, ShareUserCashLogInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(ShareUserCashLogInfo result) {
        // The listener runs before the dialog is dismissed, so it receives the result, or null
        // when the body was empty, while the dialog is still showing.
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
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String cashAmount) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("cashAmount",cashAmount);
        return param;
    }
}
