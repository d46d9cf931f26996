/*
 * Fetches the goods list for reordering a past order in the background, between showing and
 * dismissing a progress dialog. onPreExecute shows the dialog, doInBackground parses the reply as
 * a list, and the dialog is dismissed after the listener gets the result or when the task is
 * cancelled.
 */
package com.jz.community.moduleorigin.order.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.order.info.AgainGoodsInfo;

import java.util.List;

/**
 * 获取再次下单的信息
 *
 */
public class OriginOrderAgainInfoTask extends RxTask<String, Integer, List<AgainGoodsInfo>> {

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public OriginOrderAgainInfoTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected List<AgainGoodsInfo> doInBackground(String... voids) {
        // The order id from the first argument is appended to the path, so "42" requests
        // .../orders/again/42.
        String result = OkHttpUtil.get("https://api.shop.example/kps/orders/again/" + voids[0]);
        if (!Preconditions.isNullOrEmpty(result)) {
            // Parses the body as a JSON array of AgainGoodsInfo; an empty body gives null rather
            // than an empty list.
            return JsonUtils.parseArray(result, AgainGoodsInfo.class);
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<AgainGoodsInfo> result) {
        taskListener.doTaskComplete(result);
        // The dialog is dismissed only after the listener has handled the result.
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the dialog on the stored activity, which the matching dismiss calls rely on
        // closing.
        ProgressDialogManager.showDialog(activity);
    }

    @Override
    protected void onCancelled() {
        // The cancel path closes the dialog too, so it does not stay on screen when the task is
        // cancelled.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }
}
