/*
 * Fetches the review summary for one product off the main thread and passes it to a callback.
 * doInBackground sends a GET with productId taken from the first argument and parses the JSON into
 * EvaluateSummary. onPostExecute hands the result, which may be null, to the listener, then
 * dismisses the progress dialog. The dialog is shown in onPreExecute only when the constructor
 * flag is true.
 */
package com.jz.community.moduleorigin.goods_detail.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateSummary;

import java.util.HashMap;

public class DetailEvaluateSummaryTask  extends RxTask<String, Integer, EvaluateSummary> {
    private Activity activity;
    private ITaskCallbackListener taskListener;
    /**
     * Controls whether onPreExecute shows the progress dialog and whether onCancelled dismisses
     * it.
     */
    private boolean isNeedDialog;

    public DetailEvaluateSummaryTask(Activity activity, boolean isNeed, ITaskCallbackListener taskListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeed;
        this.taskListener = taskListener;
    }

    @Override
    protected EvaluateSummary doInBackground(String...params) {
        String result = OkHttpUtil
                .get("https://sapi.shop-host.example/kps/reviews/product/summary", getParam(params[0]));
        EvaluateSummary shopDetailsOrigin = null;
        // An empty or null response skips parsing, so the listener receives null and must check
        // for it.
        if (!Preconditions.isNullOrEmpty(result)) {
            shopDetailsOrigin = JsonUtils.parseObject(result, EvaluateSummary.class);
        }
        return shopDetailsOrigin;
    }

    @Override
    protected void onPostExecute(EvaluateSummary result) {
        // The listener runs before the dialog is dismissed, so any UI it updates happens while the
        // dialog is still up.
        taskListener.doTaskComplete(result);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        if(isNeedDialog){
            ProgressDialogManager.showDialog(activity);
        }

        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * Wraps the product id as the single "productId" query parameter; a null id is put into the
     * map as null.
     */
    private HashMap<String, Object> getParam(String productId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId",productId);
        return map;
    }
}
