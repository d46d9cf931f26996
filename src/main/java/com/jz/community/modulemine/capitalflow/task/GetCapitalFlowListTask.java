/*
 * Fetches one page of capital flow records with a GET request, parses the JSON into
 * CapitalFlowListInfo and passes the result to the listener given at construction. A progress
 * dialog is shown in onPreExecute. It is dismissed after the listener runs, or on cancellation.
 */
package com.jz.community.modulemine.capitalflow.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.capitalflow.info.CapitalFlowListInfo;

import java.util.HashMap;

/**
 * 资金流水
 */
public class GetCapitalFlowListTask extends RxTask<String,Integer,CapitalFlowListInfo>{

    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetCapitalFlowListTask(Activity activity, ITaskCallbackListener taskListener){
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    /**
     * Expects the type at index 0 and the page at index 1, and fewer arguments throw. Returns null
     * when the response text is null or empty, so the listener has to handle null.
     */
    @Override
    protected CapitalFlowListInfo doInBackground(String... strings) {
        CapitalFlowListInfo capitalFlowListInfo = null;
        String httpUrl = "https://api.capitalflow.example/shr/money-operations/token";
        String httpArg = OkHttpUtil.get(httpUrl,getParam(strings[0],strings[1]));
        if (!Preconditions.isNullOrEmpty(httpArg)){
            capitalFlowListInfo = JsonUtils.parseObject(httpArg,CapitalFlowListInfo.class);
        }
        return capitalFlowListInfo;
    }

    @Override
    protected void onPostExecute(CapitalFlowListInfo capitalFlowListInfo) {
        // The listener runs before the dialog is dismissed, so anything it does happens while the
        // dialog is still showing.
        taskListener.doTaskComplete(capitalFlowListInfo);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(capitalFlowListInfo);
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

    /**
     * 获取参数
     */
    private HashMap<String,Object> getParam(String type,String page){
        HashMap<String,Object> param = new HashMap<>();
        param.put("type",type);
        param.put("page",page);
        param.put("size",10);
        return param;
    }
}
