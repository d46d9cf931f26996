/*
 * Loads a shop's goods category labels: the shop id from the first task argument is sent as
 * shopId, a non-empty response is parsed as a JSON array into a list of GoodsLableBean, and the
 * list, or null, goes to the listener. A progress dialog is shown before the request and dismissed
 * after completion or cancellation.
 */
package com.jz.community.moduleshopping.shop.task;

import android.app.Activity;

import com.jz.community.basecomm.net.OkHttpUtil;
import com.jz.community.basecomm.task.ITaskCallbackListener;
import com.jz.community.basecomm.task.RxTask;
import com.jz.community.basecomm.utils.JsonUtils;
import com.jz.community.basecomm.utils.Preconditions;
import com.jz.community.commview.view.widget.ProgressDialogManager;
import com.jz.community.moduleshopping.shop.bean.GoodsLableBean;

import java.util.HashMap;
import java.util.List;

/**
 * 获取店铺商品分类标签
 */

public class GetShopGoodsCategoryTask extends RxTask<String, Integer, List<GoodsLableBean>> {
    private Activity activity;
    private ITaskCallbackListener taskListener;

    public GetShopGoodsCategoryTask(Activity activity, ITaskCallbackListener listener) {
        super(activity);
        this.activity = activity;
        this.taskListener = listener;
    }

    @Override
    protected List<GoodsLableBean> doInBackground(String... strings) {
        String result = OkHttpUtil.get("https://api.shop.example/gds/goods-sqrs-category/", getParam(strings[0]));
        if (!Preconditions.isNullOrEmpty(result)) {
            // parseArray is used because the reply is read as a top-level array, not a wrapped
            // object like the _embedded form of the goods list.
            return JsonUtils.parseArray(result, GoodsLableBean.class);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<GoodsLableBean> bean) {
        // A null list reaches the listener when the response is empty.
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
