/*
 * Background task that fetches invoicing information for one order by its id and passes the parsed
 * InvoiceStatus, or null for an empty body, to the listener.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.bean.InvoiceStatus;

import java.util.HashMap;

/**
 * 订单详情信息
 */
public class GetInvoiceStatusTask extends RxTask<String, Integer, InvoiceStatus> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetInvoiceStatusTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceStatus doInBackground(String... params) {
        // params[0] must hold the order id; it is the only query parameter, and no platform id is
        // sent.
        String s = OkHttpUtil.get("https://api.shop.example/fav/order-info", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(s)) {
            return JsonUtils.parseObject(s, InvoiceStatus.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceStatus baseResponseInfo) {
        // The listener is called even for a null result, so it must check before reading fields.
        taskListener.doTaskComplete(baseResponseInfo);
        super.onPostExecute(baseResponseInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String orderId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        return map;
    }


}
