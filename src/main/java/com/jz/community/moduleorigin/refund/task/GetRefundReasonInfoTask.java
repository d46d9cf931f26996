/*
 * Loads the list of refund reasons on a background thread from a fixed code-table URL and parses
 * it into a RefundReasonInfo. An optional progress dialog is shown before the request. Afterwards
 * the listener gets the result, which is null when the reply is empty, and then the dialog is
 * dismissed.
 */
package com.jz.community.moduleorigin.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.refund.info.RefundReasonInfo;

import java.util.ArrayList;

/**
 * 退款原因 任务
 */

public class GetRefundReasonInfoTask extends RxTask<ArrayList<String>, Integer, RefundReasonInfo> {
    private Activity activity;
    private boolean isNeedDialog;

    private ITaskCallbackListener taskListener;

    public GetRefundReasonInfoTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected RefundReasonInfo doInBackground(ArrayList<String>... params) {

        String json = OkHttpUtil.get("https://api.dict.example/dic/code-tables/pcode/500");
        // A null or empty response becomes a null result that is passed on to the listener.
        if (Preconditions.isNullOrEmpty(json)) {
            return null;
        } else {
            return JsonUtils.parseObject(json, RefundReasonInfo.class);
        }

    }

    @Override
    protected void onPostExecute(RefundReasonInfo result) {
        // Dismisses after notifying the listener, regardless of isNeedDialog.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if (isNeedDialog) {
            ProgressDialogManager.showDialog(activity);
        }
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // Pairs only with a dialog that onPreExecute actually showed.
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }
}
