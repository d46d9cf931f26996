/*
 * Loads the refund records for one order item with a GET carrying orderId and itemId as
 * parameters, and returns them to the listener as a list of RefundDetailBean. getParam builds the
 * parameter map that doInBackground passes to OkHttpUtil.get.
 */
package com.jz.community.moduleshopping.refund.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.refund.bean.RefundDetailBean;

import java.util.HashMap;
import java.util.List;

public class RefundDetailTask extends RxTask<String, Integer, List<RefundDetailBean>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public RefundDetailTask(Activity context, ITaskCallbackListener taskListener){
        super(context);
        activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected List<RefundDetailBean> doInBackground(String... params) {
        // Callers must pass orderId first and itemId second; fewer than two strings throws
        // ArrayIndexOutOfBoundsException.
        HashMap<String,Object> map = getParam(params[0],params[1]);
        // SubmitRefundTask posts to this same path, while this task reads it with GET.
        String url = "https://api.community.example/ods/orders/share-refund";
        String result = OkHttpUtil.get(url,map);
        // An empty body gives null, not an empty list.
        if (!Preconditions.isNullOrEmpty(result)){
            return JsonUtils.parseArray(result,RefundDetailBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<RefundDetailBean> bean) {
        taskListener.doTaskComplete(bean);
        super.onPostExecute(bean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    private HashMap<String,Object> getParam(String orderId,String itemId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        map.put("itemId",itemId);
        return map;
    }
}
