/*
 * Fetches one page of a product's reviews with a GET request and hands the parsed EvaluateDetail
 * to the listener. The three execute strings are the page, size and filter, in that order, and are
 * sent under those keys. A null or empty response gives the listener null. The progress dialog is
 * shown only when isNeedDialog is set.
 */
package com.jz.community.moduleorigin.evaluate.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleorigin.evaluate.bean.EvaluateDetail;

import java.util.HashMap;

/**
 * 获取商品评价列表
 */
public class GetEvaluateDetailTask extends RxTask<String, Integer, EvaluateDetail> {

    private Activity activity;
    private boolean isNeedDialog;
    private ITaskCallbackListener taskListener;

    public GetEvaluateDetailTask(Activity activity, boolean isNeedDialog,ITaskCallbackListener iTaskCallbackListener) {
        super(activity);
        this.activity = activity;
        this.isNeedDialog = isNeedDialog;
        this.taskListener = iTaskCallbackListener;
    }

    @Override
    protected EvaluateDetail doInBackground(String... objects) {
        // Reads exactly three strings; fewer arguments throw ArrayIndexOutOfBoundsException.
        String response = OkHttpUtil.get("https://api.example/kps/reviews/product",getParam(objects[0],objects[1],objects[2]));
        EvaluateDetail entity = null;
        if(!Preconditions.isNullOrEmpty(response))
            entity =  JsonUtils.parseObject(response, EvaluateDetail.class);
        return entity;
    }

    @Override
    protected void onPostExecute(EvaluateDetail resultData) {
        // The listener runs first, then the dialog is dismissed even if none was shown.
        taskListener.doTaskComplete(resultData);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(resultData);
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
        // When cancelled, the listener is not called and only a requested dialog is dismissed.
        if(isNeedDialog){
            ProgressDialogManager.dismissProgressDialog();
        }
        super.onCancelled();
    }

    /**
     * Values stay strings, so page "0" goes out exactly as passed.
     */
    private HashMap<String, Object> getParam(String page,String size,String filter){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("size",size);
        params.put("filter",filter);
        return params;
    }
}
