/*
 * Fetches a page of the current user's integral records behind a progress dialog. Execute's first
 * argument is the page, getParam adds size 10 and an isuid filter from the stored user id, and the
 * parsed MyIntegralInfo goes to the listener. Its request matches GetIntegralExchangeTask exactly,
 * and the two differ only in that this one shows and dismisses the dialog.
 */
package com.jz.community.modulemine.integral.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.BaseSpUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.modulemine.integral.bean.MyIntegralInfo;

import java.util.HashMap;

/**
 * 获取当前用户的积分分页列表
 *
 */

public class GetIntegralMallTask extends RxTask<String,Integer,MyIntegralInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetIntegralMallTask(Activity activity, ITaskCallbackListener taskListener ) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskListener;
    }

    @Override
    protected MyIntegralInfo doInBackground(String... params) {
        String url = "https://api.community.example/inl/user-integrals/page";
        // Only params[0] is used, so calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String result = OkHttpUtil.get(url,getParam(params[0]));
        MyIntegralInfo info = null;
        if (!Preconditions.isNullOrEmpty(result)) {
            info = JSON.parseObject(result,MyIntegralInfo.class);
        }
        return info;
    }

    @Override
    protected void onPostExecute(MyIntegralInfo info) {
        taskListener.doTaskComplete(info);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(info);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogManager.showDialog(activity);
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        // On cancel the dialog is closed without notifying the listener.
        ProgressDialogManager.dismissProgressDialog();
        super.onCancelled();
    }

    private HashMap<String,Object> getParam(String page){
        HashMap<String,Object> param = new HashMap<>();
        param.put("page",page);
        // size is put as the Integer 10 while page stays the caller's string, so the caller cannot
        // change the page size.
        param.put("size",10);
        param.put("filter","isuid::"+ BaseSpUtils.getInstance().getUserId(activity));
        return param;
    }

}
