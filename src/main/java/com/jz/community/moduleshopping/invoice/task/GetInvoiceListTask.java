/*
 * Background task that fetches one page of the user's saved invoice headers and passes the parsed
 * InvoiceBean, or null when the body is empty, to the listener.
 */
package com.jz.community.moduleshopping.invoice.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.invoice.bean.InvoiceBean;

import java.util.HashMap;

/**
 * 发票抬头列表
 */
public class GetInvoiceListTask extends RxTask<String, Integer, InvoiceBean> {
    private ITaskCallbackListener taskListener;
    private Activity activity;

    public GetInvoiceListTask(Activity context, ITaskCallbackListener taskListener) {
        super(context);
        this.activity = context;
        this.taskListener = taskListener;
    }

    @Override
    protected InvoiceBean doInBackground(String... params) {
        // params[0] is the page number as a string; execute must be given at least one argument.
        String s = OkHttpUtil.get("https://api.shop.example/fav/user-invoice", getParam(params[0]));
        if (!Preconditions.isNullOrEmpty(s)) {
            return JsonUtils.parseObject(s, InvoiceBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(InvoiceBean baseResponseInfo) {
        // The listener receives null as well as a parsed result, so it has to check before use.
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

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // This is the same fixed platform id that the other invoice tasks send.
        map.put("platformId", "101");
        map.put("page", page);
        // The page size is fixed at ten here, so callers cannot change it through params.
        map.put("size", "10");
        return map;
    }


}
