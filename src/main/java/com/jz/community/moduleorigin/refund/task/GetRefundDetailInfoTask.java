/*
 * Fetches refund details on a background thread by appending the first execute argument to the
 * lookup URL and parsing the JSON reply into a RefundDetailInfo. A progress dialog is shown
 * beforehand only if isNeedDialog is set. Afterwards the listener gets the result, and then the
 * dialog is dismissed.
 */
package com.jz.community.moduleorigin.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.refund.info.RefundDetailInfo;

/**
 * 描述: 获取退款详情
 */

public class GetRefundDetailInfoTask extends RxTask<String, Integer, RefundDetailInfo> {
    private Activity activity;
    private boolean isNeedDialog;

    private ITaskCallbackListener taskListener;

    public GetRefundDetailInfoTask(Activity activity, boolean isNeedDialog, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = taskListener;
    }

    @Override
    protected RefundDetailInfo doInBackground(String... params) {
        // Only params[0] is used, and it becomes the last path segment of the URL. Calling execute
        // with no argument throws ArrayIndexOutOfBoundsException.
        String json = OkHttpUtil.get("https://sapi.shop.example/kps/newAfterSale/findByItemIdOrderAfterSale/" + params[0]);
        // A missing or empty body gives a null result instead of being parsed.
        if (Preconditions.isNullOrEmpty(json)) {
            return null;
        } else {
            return JsonUtils.parseObject(json, RefundDetailInfo.class);
        }

    }

    @Override
    protected void onPostExecute(RefundDetailInfo result) {
        // The listener is called before the dialog is dismissed, and the dismissal happens even
        // when isNeedDialog is false.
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
        // Skipped when onPreExecute showed no dialog.
        if (isNeedDialog) {
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }
}
