/*
 * Loads a shop's banners: the shop id given as the first task argument is sent as the shopId query
 * parameter, a non-empty response is parsed into ShopBennerModel, and the result, or null, goes to
 * the listener. A progress dialog is shown in onPreExecute and dismissed in both onPostExecute and
 * onCancelled, so it is closed whichever way the task ends.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.shop.model.ShopBennerModel;

import java.util.HashMap;

/**
 * 获取店铺广告
 */

public class GetShopBannerTask extends RxTask<String, Integer, ShopBennerModel> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopBannerTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected ShopBennerModel doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.shop.example/shp/shop-banners/shop", getParam(strings[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            return JsonUtils.parseObject(result, ShopBennerModel.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(ShopBennerModel bean) {
        // The listener runs before the dialog is dismissed, so the dialog is still on screen
        // during the callback, and an exception thrown there would leave it showing.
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

    private HashMap<String, Object> getParam(String shopId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("shopId", shopId);
        return param;
    }
}
