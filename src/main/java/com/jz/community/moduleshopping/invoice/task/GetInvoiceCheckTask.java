/*
 * Background task that calls the invoice check endpoint with a date and hands the parsed
 * InvoiceCheck, or null, to the caller's listener.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.bean.InvoiceCheck;

import java.util.HashMap;

/**
 * 开票验证
 */
public class GetInvoiceCheckTask extends RxTask<String, Integer, InvoiceCheck> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetInvoiceCheckTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceCheck doInBackground(String... params) {
        // params[0] is the successDate value and must be supplied to execute; without it this line
        // throws.
        String s = OkHttpUtil.get("https://api.shop.example/fav/order-invoice/check", getParam(params[0]));
        // A null or empty body yields null rather than a parse, so the listener must allow for
        // null.
        if (!Preconditions.isNullOrEmpty(s)) {
            return JsonUtils.parseObject(s, InvoiceCheck.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceCheck baseResponseInfo) {
        // The listener runs before the base class's own post-execute step.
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

    private HashMap<String, Object> getParam(String successDate) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The platform id is a fixed string, sent with every request.
        map.put("platformId", "101");
        map.put("successDate", successDate);
        return map;
    }

}
