/*
 * Fetches one order's details with a GET and passes the result to the listener. The result is an
 * OrderDetailBean parsed from the reply, or null when the reply is empty. The order id goes in the
 * URL path and no query parameters are needed, so an empty map is passed. No dialog is shown, and
 * cancel does nothing beyond the base class.
 */
package com.jz.community.basecomm.task.orderDetail;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;

import java.util.HashMap;

public class OrderDetailTask extends RxTask<String,Integer,OrderDetailBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public OrderDetailTask(Activity activity, ITaskCallbackListener taskListener) {
        super(activity);
              this.activity = activity;
              this.taskListener = taskListener;
    }

    @Override
    protected OrderDetailBean doInBackground(String... params) {
        OrderDetailBean orderDetailBean=null;

        String result = OkHttpUtil.get("https://api.shop.example/ods/orderinfo/"+params[0],new HashMap<String,Object>());

        if(!Preconditions.isNullOrEmpty(result)){
            orderDetailBean = JsonUtils.parseObject(result,OrderDetailBean.class);
        }

        return orderDetailBean;
    }

    @Override
    protected void onPostExecute(OrderDetailBean orderDetailBean) {
        // The listener gets null whenever the reply was empty and must check for it.
        taskListener.doTaskComplete(orderDetailBean);
        super.onPostExecute(orderDetailBean);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

}
