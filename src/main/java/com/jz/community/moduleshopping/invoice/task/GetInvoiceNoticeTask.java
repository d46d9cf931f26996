/*
 * Background task that fetches the invoicing notice and passes the parsed InvoiceNotice, or null
 * when nothing came back, to the listener. Unlike the other tasks it needs no arguments.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.bean.InvoiceNotice;

import java.util.HashMap;

/**
 * 查询开票须知
 */
public class GetInvoiceNoticeTask extends RxTask<String, Integer, InvoiceNotice> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetInvoiceNoticeTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceNotice doInBackground(String... params) {
        // Any params given to execute are ignored; the request carries only the platform id.
        String s = OkHttpUtil.get("https://api.shop.example/fav/invoice-explain", getParam());
        if (!Preconditions.isNullOrEmpty(s)) {
            return JsonUtils.parseObject(s, InvoiceNotice.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceNotice baseResponseInfo) {
        // A null result still reaches the listener, so the listener must handle that case.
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

    /**
     * Builds a fresh map on each call, holding just the fixed platform id.
     */
    private HashMap<String, Object> getParam() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("platformId", "101");
        return map;
    }


}
