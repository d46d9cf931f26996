/*
 * Fetches the withdrawal limits with a GET and parses the reply into CheckCashInfo for the
 * listener; none of the execute parameters are read. Like the other dialog-showing tasks here, it
 * shows the progress dialog in onPreExecute, reports in onPostExecute before dismissing the
 * dialog, and dismisses the dialog on cancel.
 */
package com.jz.community.modulemine.wechatcash.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.wechatcash.info.CheckCashInfo;

public class CheckUserCashTask extends RxTask<String,Integer,CheckCashInfo>{

    private ITaskCallbackListener taskListener;
    private Activity activity;

    public CheckUserCashTask(Activity actuvity, ITaskCallbackListener taskListener) {
        super(actuvity);
        this.activity = actuvity;
        this.taskListener = taskListener;
    }

    @Override
    protected CheckCashInfo doInBackground(String... param) {
        String path = "https://api.community.example/shr/user-cash-logs/verify";
        String result = OkHttpUtil.get(path);

        // With no body the listener gets null rather than a CheckCashInfo whose limits are all
        // 0.0, so callers can tell a failed call from real zero limits.
        if(!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseObject(result, CheckCashInfo.class);
        }else{
            return null;
        }
    }

    @Override
    protected void onPostExecute(CheckCashInfo result) {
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
}
