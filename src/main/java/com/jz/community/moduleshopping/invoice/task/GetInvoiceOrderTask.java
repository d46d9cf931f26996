/*
 * Background task that fetches one page of orders that can be invoiced and hands the parsed
 * InvoiceOrder, or null, to the listener; InvoiceOrderController drives it page by page.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.bean.InvoiceOrder;

import java.util.HashMap;

public class GetInvoiceOrderTask extends RxTask<String, Integer, InvoiceOrder> {


    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetInvoiceOrderTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceOrder doInBackground(String... params) {
        // Needs three params in this order: page, size and order id. InvoiceOrderController passes
        // its page counter, "10" and its query string.
        String s = OkHttpUtil.get("https://api.shop.example/ods/orders-invoice", getParam(params[0], params[1], params[2]));
        if (!Preconditions.isNullOrEmpty(s)) {
            // Unlike the sibling tasks, this one parses with fastjson's JSON directly.
            return JSON.parseObject(s, InvoiceOrder.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceOrder result) {
        // InvoiceOrderController casts this result and checks it for null before reading it.
        taskListener.doTaskComplete(result);
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam(String page, String size, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("size",size);
        map.put("orderId",orderId);
        return map;
    }
}
