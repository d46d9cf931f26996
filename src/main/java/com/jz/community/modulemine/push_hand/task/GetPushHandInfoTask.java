/*
 * Fetches the current user's push-hand application in the background and gives the parsed
 * PushHandApply, or null for an empty response, to the listener. Unlike the other tasks, it shows
 * a progress dialog in onPreExecute and dismisses it both after the result is delivered and on
 * cancellation.
 */
package com.jz.community.modulemine.push_hand.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.push_hand.bean.PushHandApply;

/**
 *
 * 申请成为推手状态
 *
 */

public class GetPushHandInfoTask extends RxTask<String, Integer, PushHandApply> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetPushHandInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected PushHandApply doInBackground(String... params) {
        String reponseStr = OkHttpUtil.get("https://api.service.example/fcb/users/groupLeader/selfForApp");
        if (!Preconditions.isNullOrEmpty(reponseStr)) {
            return JSON.parseObject(reponseStr, PushHandApply.class);
        }

        return null;
    }

    @Override
    protected void onPostExecute(PushHandApply pushHandApply) {
        taskListener.doTaskComplete(pushHandApply);
        // Dismissed only after doTaskComplete returns, so the dialog stays up while the listener
        // handles the result.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(pushHandApply);
    }

    @Override
    protected void onPreExecute() {
        // Shown before the base step, using the activity given to the constructor.
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }
    @Override
    protected void onCancelled() {
        // Cancellation also dismisses the dialog opened in onPreExecute.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }


}
