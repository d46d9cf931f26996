/*
 * Loads one shop's details: the shop id given as the first task argument is appended to the
 * request path, a non-empty response is parsed into ShopInfo, and onPostExecute passes the result,
 * or null, to the listener. The progress dialog is shown before the request and dismissed after
 * completion or on cancellation.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.shop.model.ShopInfo;

import java.util.HashMap;

/**
 * 获取店铺信息
 */

public class GetShopDataTask extends RxTask<String, Integer, ShopInfo> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopDataTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected ShopInfo doInBackground(String... strings) {
        // The id is concatenated as-is with no encoding, so it must already be a valid path
        // segment; a null argument becomes the literal text null in the path.
        String result = OkHttpUtil.get("https://api.shop.example/shp/shops/" + strings[0]);
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, ShopInfo.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ShopInfo bean) {
        taskListener.doTaskComplete(bean);
        ProgressDialogManager.dismissProgressDialog();
        super.onPostExecute(bean);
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

    private HashMap<String, Object> getParam(String page) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("appCode", "101");
        param.put("page", page);
        return param;
    }
}
