/*
 * Requests the shop postage settings from the postage endpoint with no query parameters, parses
 * the JSON into CartPostageInfo and passes it to the listener. On an empty response the listener
 * gets null. The activity and needDialog values are stored, but no dialog is shown, and the String
 * arguments passed to the task are not read.
 */
package com.jz.community.moduleshopping.shopCart.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.moduleshopping.shopCart.bean.CartPostageInfo;

import java.util.HashMap;

public class GetShopCartPostageTask extends RxTask<String,Integer,CartPostageInfo> {

    private Activity activity;
    private ITaskCallbackListener taskListener;
    private boolean needDialog;

    public GetShopCartPostageTask(Activity activity, ITaskCallbackListener taskCallbackListener, boolean needDialog) {
        super(activity);
        this.activity = activity;
        this.taskListener = taskCallbackListener;
        this.needDialog = needDialog;
    }

    @Override
    protected CartPostageInfo doInBackground(String... strings) {
        // No parameter map is passed here, so platformId is not part of this request.
        String json = OkHttpUtil.get("https://api.shop.example/chn/chunnel-shop-postage-open");
        // A null or empty body returns null right away and is never parsed.
        if (Preconditions.isNullOrEmpty(json))
            return null;

        return JsonUtils.parseObject(json, CartPostageInfo.class);
    }

    @Override
    protected void onPostExecute(CartPostageInfo cartPostageInfo) {
        this.taskListener.doTaskComplete(cartPostageInfo);
        super.onPostExecute(cartPostageInfo);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    private HashMap<String, Object> getParam() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("platformId", "101");
        return param;
    }
}
