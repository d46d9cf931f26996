/*
 * Sends a DELETE for the reply whose id is params[0] and passes the parsed BaseResponseInfo to the
 * listener. The progress dialog shown in onPreExecute is dismissed in both onPostExecute and
 * onCancelled, so it does not outlive the task either way.
 */
package com.jz.community.moduleshow.discovery.disDetail.task;

import android.app.Activity;

import com.jz.community.basecomm.bean.BaseResponseInfo;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;

import java.util.HashMap;

/**
 * Deletes a reply by the id in params[0] while a progress dialog is shown. An empty body gives null.
 */
public class DeleteReplyCommentTask extends RxTask<String, Integer, BaseResponseInfo> {

    private ITaskCallbackListener taskListener;
    /**
     * Held for onPreExecute, which shows the progress dialog over it.
     */
    private Activity activity;

    public DeleteReplyCommentTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected BaseResponseInfo doInBackground(String... params) {
        // Only params[0] is read and the map is empty; the reply id is carried solely in the path.
        String resultJson = OkHttpUtil.delete("https://api.community.example/dis/reply/" + params[0], new HashMap<>());
        if (!Preconditions.isNullOrEmpty(resultJson)) {
            return JsonUtils.parseObject(resultJson, BaseResponseInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(BaseResponseInfo result) {
        // A null result here means the reply body was null or empty.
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
